// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft, accepts null elements.
 */
public class NonNullList<E> extends ArrayList<E> {
    @SafeVarargs
    public NonNullList(E... elements) { super(List.of(elements)); }
}
