/* Stand-in for ChipsInputLayout's ChipSelectionObserver: told when a chip is selected or deselected. */
package com.tylersuehr.chips.data;

public interface ChipSelectionObserver {

    void onChipSelected(Chip selectedChip);

    void onChipDeselected(Chip deselectedChip);
}
