package app.data.dao;

import com.synolix.nnland.data.local.db.UserDataDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Runs the statement from holder.linkUri, passing itemId with index 1 and status with index 2.
 */
public final class UpdateCallable implements Callable {

    public final ClipSource holder;
    public final long itemId;
    public final int status;

    public UpdateCallable(ClipSource holder, long itemId, int status) {
        this.holder = holder;
        this.itemId = itemId;
        this.status = status;
    }

    @Override
    public final Object call() {
        ClipSource holder = this.holder;
        r0.v_2 statement = (DeleteStatement) holder.linkUri;
        r0.q_2 roomDatabase = (UserDataDatabase_Impl) holder.contentUri;
        w0.i acquire = statement.a();
        acquire.w(1, this.itemId);
        acquire.w(2, this.status);
        try {
            // Binding happens before b() and outside its try. The outer finally still hands
            // acquire back through e() if b() or d() throws.
            roomDatabase.b();
            try {
                acquire.d();
                roomDatabase.m();
            } finally {
                roomDatabase.i();
            }
        } finally {
            statement.e(acquire);
        }
        return l3.p_2.a;
    }
}
