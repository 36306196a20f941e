/*
 * Base for the chat input panel's actions: each holds its icon, texts, chat host and activity;
 * subclasses implement perform and may handle activity results.
 */
package com.mt.family.view.action

import android.app.Activity
import android.content.Intent

import chat.input.ChatInputListener

import java.io.Serializable

/**
 * Base class of the chat input panel's actions
 */
abstract class BaseFamilyAction(val icon: Int, val title: String, val subtitle: String?, val hostAction: ChatInputListener, val activity: Activity) : Serializable {
    abstract fun perform()
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
