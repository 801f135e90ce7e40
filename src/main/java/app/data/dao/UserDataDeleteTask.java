package app.data.dao;

import com.synolix.nnland.data.local.db.UserDataDatabase_Impl;

import java.util.concurrent.Callable;

public final class UserDataDeleteTask implements Callable {

    public final UserDataDao dao;

    public final long id;

    public UserDataDeleteTask(UserDataDao userDataDao, long id) {
        this.dao = userDataDao;
        this.id = id;
    }

    /**
     * The id goes to position 1 of the delete statement. i() runs whether or not d() throws, and
     * the statement is handed back through e() on every path.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        UserDataDao userDataDao = this.dao;
        r0.q_2 database = (UserDataDatabase_Impl) userDataDao.store;
        r0.v_2 statement = (DeleteStatement) userDataDao.extras;
        w0.i sqliteStatement = statement.a();
        sqliteStatement.w(1, this.id);
        try {
            database.b();
            try {
                sqliteStatement.d();
                database.m();
            } finally {
                database.i();
            }
        } finally {
            statement.e(sqliteStatement);
        }
        return l3.p_2.a;
    }
}
