/*
 * Closure frame for one call of resultView$frame4's procedure. It stores the item and offers two
 * zero-argument ModuleMethods, selectors 6 and 7, which check that the item's text is non-empty
 * and longer than resultView.Lit166. It follows resultView$frame2$1frame3 and differs only in its
 * selectors and in the literals passed with each primitive call.
 */
package io.zaldatec.damien_soulard.Recycle;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class resultView$frame4$1frame5 extends ModuleBody
{
  /**
   * Assigned by the outer frame before either test can run.
   */
  Object material;
  resultView$frame4 outerFrame;
  /**
   * Selectors 6 and 7 must agree with apply0 and match0 in this class.
   */
  final ModuleMethod notEmptyTest = new ModuleMethod(this, 6, null, 0);
  final ModuleMethod lengthTest = new ModuleMethod(this, 7, null, 0);

  Object notEmptyCheck()
  {
    Object value;
    // A Package value stops the check with an Unbound Variable runtime error.
    if ((this.material instanceof Package))
    {
      Object arrayOfObject[] = new Object[3];
      arrayOfObject[0] = "The variable ";
      arrayOfObject[1] = runtime.getDisplayRepresentation(resultView.Lit201);
      arrayOfObject[2] = " is not bound in the current context";
      value = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
    }
    else
    {
      value = this.material;
    }

    // An empty item makes this test false, which is enough to make the combined test false.
    return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.callYailPrimitive(runtime.string$Mnempty$Qu, LList.list1(value), resultView.Lit243, "is text empty?")), resultView.Lit244, "not");
  }

  Object lengthCheck()
  {
    Object value;
    if ((this.material instanceof Package))
    {
      Object arrayOfObject[] = new Object[3];
      arrayOfObject[0] = "The variable ";
      arrayOfObject[1] = runtime.getDisplayRepresentation(resultView.Lit201);
      arrayOfObject[2] = " is not bound in the current context";
      value = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
    }
    else
    {
      value = this.material;
    }

    // The item's length is compared with Lit166 by the runtime's >, so the length must be strictly
    // greater to pass.
    return runtime.callYailPrimitive(Scheme.numGrt, LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1(value), resultView.Lit245, "length"), resultView.Lit166), resultView.Lit246, ">");
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
    case 6:
      return notEmptyCheck();
    case 7:
      return lengthCheck();
    }
    return super.apply0(method);
  }

  @Override
  public int match0(ModuleMethod proc, CallContext context) {
    // Returning 0 accepts either selector with no arguments, and unknown selectors are left to the
    // superclass.
    switch (proc.selector) {
    case 6:
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 7:
      context.proc = proc;
      context.pc = 0;
      return 0;
    default:
      return super.match0(proc, context);
    }
  }
}
