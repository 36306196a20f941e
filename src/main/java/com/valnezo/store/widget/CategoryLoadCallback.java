/*
 * Second step of the panel's startup chain. Once the category request ends, it gets the package
 * manager and asks for the owned package order and the category. It records both on the
 * controller, rebuilds the recommend candidates and fetches the package models, whose results go
 * to EmojiMapLoadCallback.
 */
package com.valnezo.store.widget;

import com.valnezo.core.SuccessCallback;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.api.model.CategoryInfo;
import com.valnezo.store.collection.EmojiPackageManager;
import com.valnezo.store.emoji.model.pack.EmojiCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the category list, then queries packages. The list itself is not used, so a failure
 * queries packages the same way and the load still completes.
 */
class CategoryLoadCallback implements SuccessCallback {

    final StorePanelController widget;

    CategoryLoadCallback(StorePanelController controller) {
        widget = controller;
    }

    public void onCategoryList(List<CategoryInfo> data) {
        PackageFetcher.withPackageManager(this::loadCategory);
    }

    @Override
    public void onFailure(int code, String message) {
        onCategoryList(null);
    }

    @Override
    public void onSuccess(Object result) {
        onCategoryList((List) result);
    }

    private void loadCategory(EmojiPackageManager manager) {
        // The emoji section refresh and the selection of the emoji tab at page 0 follow the order
        // request directly rather than being done in applyCategory.
        manager.fetchOrder(
                (category, ids) -> applyCategory(manager, category, ids),
                widget);
        widget.dataModel.emojiSection.refresh();
        widget.setSelection(-2, 0);
    }

    private void applyCategory(EmojiPackageManager manager, EmojiCategory category,
                               ArrayList ids) {
        // Ids are appended, so any ids that onAdded put at the front earlier stay there.
        widget.packageIdOrder.addAll(ids);
        widget.category = category;
        widget.rebuildCandidates();
        manager.fetchPackages(widget.packageIdOrder, new EmojiMapLoadCallback(this));
    }
}
