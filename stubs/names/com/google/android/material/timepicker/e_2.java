// Names a Material time-picker class (shrunk e_2 of com.google.android.material.timepicker; which one, and its member m(), are not identified). Only app.ui.callbacks.RunnableAction kind 16 names it; nothing in the app builds one.
package com.google.android.material.timepicker;

public abstract class e_2 {
    public abstract void m();
}
