// Names a merged androidx runnable (kind 2: ProfileInstallerInitializer's delayed profile write, run off the main thread).
package h;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public class m_2 implements Runnable {
    public final Context context;
    public final int kind;

    public m_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
