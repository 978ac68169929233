package gnu.mapping;

/**
 * Stand-in for Kawa's CallContext: where a frame's matchK keeps the matched procedure and its
 * arguments.
 */
public class CallContext {
    public Procedure proc;
    public int pc;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
}
