package gnu.kawa.functions;

import gnu.mapping.Procedure;

/**
 * Stand-in for Kawa's AddOp: only $Pl, the sum of its numbers, whole while all of them are whole.
 */
public class AddOp extends Procedure {
    public static final AddOp $Pl = new AddOp();

    @Override
    public Object applyN(Object[] args) {
        double sum = 0;
        boolean whole = true;
        for (Object arg : args) {
            sum += ((Number) arg).doubleValue();
            whole &= arg instanceof Integer;
        }
        // A whole sum is cast to int, so past int range it saturates, while Kawa's exact integers
        // never overflow.
        return whole ? (Object) (int) sum : (Object) sum;
    }
}
