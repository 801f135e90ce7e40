// Names androidx.appcompat.widget.AppCompatEditText (the view an IME commits content to).
package widget;

public class ContentEditText extends androidx.appcompat.widget.AppCompatEditText {
    public ContentEditText(android.content.Context context) {
        super(context);
    }

    public ContentEditText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
