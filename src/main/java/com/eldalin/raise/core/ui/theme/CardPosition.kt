/*
 * Names a card's place in a stacked group and answers which of its outer edges get the larger
 * corners.
 */
package com.eldalin.raise.core.ui.theme

/**
 * Where a card sits in its group of stacked cards; it decides which corners are rounded.
 */
enum class CardPosition {
    ONLY, FIRST, MIDDLE, LAST
}

fun CardPosition.isFirstOrOnly(): Boolean {
    return this == CardPosition.FIRST || this == CardPosition.ONLY
}

fun CardPosition.isLastOrOnly(): Boolean {
    return this == CardPosition.LAST || this == CardPosition.ONLY
}
