package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;

/**
 * Stand-in for Kawa's string library: only string-append and string-length.
 */
public class strings extends ModuleBody {
    public static final ModuleMethod string$Mnlength = new ModuleMethod(new strings(), 1, "string-length", 4097);

    /**
     * This stub returns a Java String, while Kawa's string-append returns its mutable FString.
     */
    public static Object stringAppend(Object[] args) {
        StringBuilder appended = new StringBuilder();
        for (Object arg : args) appended.append((CharSequence) arg);
        return appended.toString();
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        if (method.selector == 1) return ((CharSequence) arg1).length();
        return super.apply1(method, arg1);
    }
}
