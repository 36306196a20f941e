/*
 * Builds the card for a find-page container; every call returns a new MatchCard.
 */
package com.beltetix.quyouchat.find.view.card

import android.view.ViewGroup

class CardFactory {
    companion object {
        fun create(view: ViewGroup): BaseCard = MatchCard(view)
    }
}
