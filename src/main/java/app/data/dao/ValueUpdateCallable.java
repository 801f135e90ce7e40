package app.data.dao;

import com.synolix.nnland.data.local.db.UserDataDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Both branches pass value with index 1 and position with index 2 to the acquired statement, then
 * run it in a b()/m()/i() bracket.
 */
public final class ValueUpdateCallable implements Callable {

    // 0 runs the favorite statement, anything else the history statement.
    public final int kind;
    public final int position;
    public final Object owner;
    public final String value;

    /**
     * Parameter order is owner, str, i, kind. str becomes value and i becomes position.
     */
    public ValueUpdateCallable(Object owner, String str, int i, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = str;
        this.position = i;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    FavoriteDao favoriteDao = (FavoriteDao) this.owner;
                    DeleteStatement deleteStatement = (DeleteStatement) favoriteDao.updateStatement;
                    UserDataDatabase_Impl userDataDatabase_Impl = (UserDataDatabase_Impl) favoriteDao.db;
                    // Binding happens before b(). The outer finally hands acquire back through e()
                    // even if b(), d() or m() throws.
                    w0.i acquire = deleteStatement.a();
                    acquire.f(1, this.value);
                    acquire.w(2, this.position);
                    try {
                        userDataDatabase_Impl.b();
                        try {
                            acquire.d();
                            userDataDatabase_Impl.m();
                        } finally {
                            userDataDatabase_Impl.i();
                        }
                    } finally {
                        deleteStatement.e(acquire);
                    }
                    return l3.p_2.a;
                }
            default:
                {
                    HistoryBinding historyBinding = (HistoryBinding) this.owner;
                    // The history branch takes its statement from tertiary and its database from
                    // primary.
                    DeleteStatement deleteStatement2 = (DeleteStatement) historyBinding.tertiary;
                    UserDataDatabase_Impl userDataDatabase_Impl2 = (UserDataDatabase_Impl) historyBinding.primary;
                    w0.i acquire2 = deleteStatement2.a();
                    acquire2.f(1, this.value);
                    acquire2.w(2, this.position);
                    try {
                        userDataDatabase_Impl2.b();
                        try {
                            acquire2.d();
                            userDataDatabase_Impl2.m();
                        } finally {
                            userDataDatabase_Impl2.i();
                        }
                    } finally {
                        deleteStatement2.e(acquire2);
                    }
                    return l3.p_2.a;
                }
        }
    }
}
