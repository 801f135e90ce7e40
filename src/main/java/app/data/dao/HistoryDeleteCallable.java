package app.data.dao;

import com.synolix.nnland.data.local.db.UserDataDatabase_Impl;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs the delete statement held in owner.quaternary inside a database transaction, with key bound
 * to parameter 1.
 */
public final class HistoryDeleteCallable implements Callable {
    public final HistoryBinding owner;
    public final int key;

    public HistoryDeleteCallable(HistoryBinding owner, int key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object call() {
        HistoryBinding historyBinding = this.owner;
        DeleteStatement deleteStatement = (DeleteStatement) historyBinding.quaternary;
        UserDataDatabase_Impl userDataDatabase_Impl = (UserDataDatabase_Impl) historyBinding.primary;
        w0.i acquire = deleteStatement.a();
        acquire.w(1, this.key);
        try {
            userDataDatabase_Impl.b();
            try {
                // m() is reached only if d() returns normally. i() runs in every case.
                acquire.d();
                userDataDatabase_Impl.m();
                return Unit.INSTANCE;
            } finally {
                userDataDatabase_Impl.i();
            }
        } finally {
            ((DeleteStatement) this.owner.quaternary).e(acquire);
        }
    }
}
