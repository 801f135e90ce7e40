// Names a Material date-picker class (shrunk m_2 of com.google.android.material.datepicker; which one, and its member K(), are not identified). Only app.ui.callbacks.ClickHandler's default kind names it; nothing in the app builds one.
package com.google.android.material.datepicker;

public abstract class m_2 {
    public abstract void K();
}
