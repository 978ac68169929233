package gnu.mapping;

/**
 * Stand-in for Kawa's Procedure, with only what the project calls: something applied to arguments.
 */
public abstract class Procedure {
    /**
     * Kawa's Procedure also has apply0 to apply4; this stub has only applyN.
     */
    public abstract Object applyN(Object[] args) throws Throwable;
}
