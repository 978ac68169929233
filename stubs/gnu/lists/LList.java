package gnu.lists;

import java.util.AbstractList;
import java.util.List;

/**
 * Stand-in for Kawa's LList: an immutable list, the form YAIL lists take here.
 */
public class LList extends AbstractList<Object> {
    public static final LList Empty = new LList(List.of());
    private final List<Object> items;

    public LList(List<Object> items) {
        this.items = items;
    }

    /**
     * This stub's list1 to list3 build a flat LList, while Kawa's return a chain of Pair cells.
     */
    public static LList list1(Object arg1) {
        return new LList(java.util.Arrays.asList(arg1));
    }

    public static LList list2(Object arg1, Object arg2) {
        return new LList(java.util.Arrays.asList(arg1, arg2));
    }

    public static LList list3(Object arg1, Object arg2, Object arg3) {
        return new LList(java.util.Arrays.asList(arg1, arg2, arg3));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
