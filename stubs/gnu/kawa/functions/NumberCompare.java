package gnu.kawa.functions;

import gnu.mapping.Procedure;

/**
 * Stand-in for Kawa's NumberCompare: true when each number stands to the next as the comparison
 * says. sign is what Double.compare of such a pair gives: 1 for >, 0 for =.
 */
public class NumberCompare extends Procedure {
    private final int sign;

    public NumberCompare(int sign) {
        this.sign = sign;
    }

    @Override
    public Object applyN(Object[] args) {
        for (int i = 1; i < args.length; i++) {
            // This stub compares as doubles, so large longs that differ can compare equal, while
            // Kawa compares exact numbers exactly.
            double left = ((Number) args[i - 1]).doubleValue();
            if (Integer.signum(Double.compare(left, ((Number) args[i]).doubleValue())) != sign) return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
