/*
 * Runs one procedure per item and keeps three ids, for the card view, the label and the image, as
 * fields that persist across calls. For each item it builds a fresh closure frame holding that
 * item and evaluates that frame's not-empty and length tests. When the combined result is not
 * false, it calls the global procedure named by resultView.Lit234 with the current ids and the
 * item. Afterwards, whether or not the handler ran, each id has resultView.Lit238 added, so later
 * items receive later ids. The ids are read as they stand, so they need values before the first
 * call.
 */
package io.zaldatec.damien_soulard.Recycle;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class resultView$frame2 extends ModuleBody
{
  /**
   * These are read and replaced on every call, so their values carry from one item to the next.
   */
  Object $cardViewId;
  Object $imageId;
  Object $labelId;
  /**
   * Selector 5 ties this procedure to the branches in apply1 and match1, which accept the single
   * item argument.
   */
  final ModuleMethod proc$Fn38 = new ModuleMethod(this, 5, resultView.Lit242, 4097);

  public void lambda39proc(Object material)
    throws Throwable
  {
    Object[] objectSource;
    Object id;
    // A new closure frame for each call keeps that call's tests bound to its own item rather than
    // to a shared field.
    resultView$frame2$1frame3 closureEnv = new resultView$frame2$1frame3();
    closureEnv.outerFrame = this;
    closureEnv.material = material;
    // The tests go in as procedures, not values, so the runtime invokes them, and the handler runs
    // unless the result is Boolean.FALSE.
    Object arrayOfObject[] = new Object[2];
    arrayOfObject[0] = closureEnv.notEmptyTest;
    arrayOfObject[1] = closureEnv.lengthTest;
    // Call the global handler with the current ids only when both checks pass
    if (runtime.processAndDelayed$V(arrayOfObject) != Boolean.FALSE)
    {
      arrayOfObject = new Object[5];
      // Slot 0 is the handler looked up in the form environment, with the runtime's null value
      // passed as the default. Slots 1 to 3 hold the card view, label and image ids in that order,
      // which differs from the field order.
      arrayOfObject[0] = runtime.lookupGlobalVarInCurrentFormEnvironment(resultView.Lit234, runtime.$Stthe$Mnnull$Mnvalue$St);
      // As in the closure frame, a field that is a Package raises Unbound Variable instead of
      // being passed on.
      if ((this.$cardViewId instanceof Package))
      {
        objectSource = new Object[3];
        objectSource[0] = "The variable ";
        objectSource[1] = runtime.getDisplayRepresentation(resultView.Lit235);
        objectSource[2] = " is not bound in the current context";
        arrayOfObject[1] = runtime.signalRuntimeError(strings.stringAppend(objectSource), "Unbound Variable");
      }
      else
      {
        arrayOfObject[1] = this.$cardViewId;
      }
      if ((this.$labelId instanceof Package))
      {
        objectSource = new Object[3];
        objectSource[0] = "The variable ";
        objectSource[1] = runtime.getDisplayRepresentation(resultView.Lit236);
        objectSource[2] = " is not bound in the current context";
        arrayOfObject[2] = runtime.signalRuntimeError(strings.stringAppend(objectSource), "Unbound Variable");
      }
      else
      {
        arrayOfObject[2] = this.$labelId;
      }
      if ((this.$imageId instanceof Package))
      {
        objectSource = new Object[3];
        objectSource[0] = "The variable ";
        objectSource[1] = runtime.getDisplayRepresentation(resultView.Lit237);
        objectSource[2] = " is not bound in the current context";
        arrayOfObject[3] = runtime.signalRuntimeError(strings.stringAppend(objectSource), "Unbound Variable");
      }
      else
      {
        arrayOfObject[3] = this.$imageId;
      }
      if ((closureEnv.material instanceof Package))
      {
        objectSource = new Object[3];
        objectSource[0] = "The variable ";
        objectSource[1] = runtime.getDisplayRepresentation(resultView.Lit201);
        objectSource[2] = " is not bound in the current context";
        arrayOfObject[4] = runtime.signalRuntimeError(strings.stringAppend(objectSource), "Unbound Variable");
      }
      else
      {
        arrayOfObject[4] = closureEnv.material;
      }
      // applyToArgs calls slot 0 with the four remaining slots as its arguments.
      Scheme.applyToArgs.applyN(arrayOfObject);
    }
    // Advance every id for the next item
    if ((this.$cardViewId instanceof Package))
    {
      arrayOfObject = new Object[3];
      arrayOfObject[0] = "The variable ";
      arrayOfObject[1] = runtime.getDisplayRepresentation(resultView.Lit235);
      arrayOfObject[2] = " is not bound in the current context";
      id = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
    }
    else
    {
      id = this.$cardViewId;
    }
    // This runs even when the checks failed, so a skipped item still uses up ids. For example, an
    // id of 10 is replaced by the runtime's + of 10 and Lit238, ready for the next call.
    this.$cardViewId = runtime.callYailPrimitive(AddOp.$Pl, LList.list2(id, resultView.Lit238), resultView.Lit239, "+");
    if ((this.$labelId instanceof Package))
    {
      arrayOfObject = new Object[3];
      arrayOfObject[0] = "The variable ";
      arrayOfObject[1] = runtime.getDisplayRepresentation(resultView.Lit236);
      arrayOfObject[2] = " is not bound in the current context";
      id = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
    }
    else
    {
      id = this.$labelId;
    }
    this.$labelId = runtime.callYailPrimitive(AddOp.$Pl, LList.list2(id, resultView.Lit238), resultView.Lit240, "+");
    if ((this.$imageId instanceof Package))
    {
      arrayOfObject = new Object[3];
      arrayOfObject[0] = "The variable ";
      arrayOfObject[1] = runtime.getDisplayRepresentation(resultView.Lit237);
      arrayOfObject[2] = " is not bound in the current context";
      id = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
    }
    else
    {
      id = this.$imageId;
    }

    this.$imageId = runtime.callYailPrimitive(AddOp.$Pl, LList.list2(id, resultView.Lit238), resultView.Lit241, "+");
  }

  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    // The procedure produces no value, so the call returns Values.empty.
    if (method.selector == 5) {
      lambda39proc(arg1);
      return Values.empty;
    }
    return super.apply1(method, arg1);
  }

  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext context) {
    // Storing the argument in value1 with pc set to 1 accepts a one-argument call for selector 5,
    // and other selectors go to the superclass.
    if (proc.selector == 5) {
      context.value1 = arg1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    return super.match1(proc, arg1, context);
  }
}
