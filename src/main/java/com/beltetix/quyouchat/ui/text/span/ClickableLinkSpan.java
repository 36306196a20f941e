package com.beltetix.quyouchat.ui.text.span;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A span over a link found in text (a URL or a phone number); the subclass says what a tap does.
 * Drawn as a link: link colour, underlined.
 */
public abstract class ClickableLinkSpan extends ClickableSpan {

    @Override
    public abstract void onClick(View widget);
}
