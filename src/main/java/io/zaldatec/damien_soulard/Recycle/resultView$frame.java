/*
 * Maps the selectors 9 to 12 that resultView gives its ModuleMethods onto the code they run. 9 and
 * 10 are the static title thunks, 11 is the Initialize handler and 12 is p$createCard, both called
 * on $main, which resultView's constructor sets before any call.
 */
package io.zaldatec.damien_soulard.Recycle;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

/**
 * Dispatches the module procedures of {@link resultView} by their selector.
 */
public class resultView$frame extends ModuleBody {
    /** Receiver for the selectors that call an instance method: the handler and p$createCard. */
    resultView $main;

    public Object apply0 (ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 9: return resultView.lambda2();
            case 10: return resultView.lambda3();
            case 11: return $main.resultView$Initialize();
            default: return super.apply0(method);
        }
    }

    /**
     * Accepts only zero-argument calls for 9 to 11 and records pc 0, so the call is later carried
     * out through apply0; any other selector goes to ModuleBody.
     */
    public int match0 (ModuleMethod proc, CallContext context) {
        switch (proc.selector) {
            case 9:
            case 10:
            case 11:
                context.proc = proc;
                context.pc = 0;
                return 0;
            default:
                return super.match0(proc, context);
        }
    }

    public Object apply4 (ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        if (method.selector == 12) return $main.p$createCard(arg1, arg2, arg3, arg4);
        return super.apply4(method, arg1, arg2, arg3, arg4);
    }

    /**
     * Stores the four arguments and pc 4 in the context, so the call is later carried out through
     * apply4; other selectors go to ModuleBody.
     */
    public int match4 (ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
        if (proc.selector != 12) return super.match4(proc, arg1, arg2, arg3, arg4, context);
        context.value1 = arg1;
        context.value2 = arg2;
        context.value3 = arg3;
        context.value4 = arg4;
        context.proc = proc;
        context.pc = 4;
        return 0;
    }
}
