/* Stand-in for ChipsInputLayout's Chip: the data behind one chip, identified by an id and shown by its title. */
package com.tylersuehr.chips.data;

public abstract class Chip {

    public abstract Object getId();

    public abstract String getTitle();
}
