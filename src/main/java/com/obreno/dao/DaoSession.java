/*
 * Opens a database session that owns one AirTicketDao and registers it for AirTicket. The DAO is
 * built from a per-session copy of the shared configuration, so each session keeps its own cache
 * of loaded AirTicket objects.
 */
package com.obreno.dao;

import android.database.sqlite.SQLiteDatabase;

import com.obreno.entity.AirTicket;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig airTicketDaoConfig;

    private final AirTicketDao airTicketDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so the identity scope set up next belongs to this session alone;
        // the map must hold an AirTicketDao entry.
        airTicketDaoConfig = daoConfigMap.get(AirTicketDao.class).clone();
        airTicketDaoConfig.initIdentityScope(type);

        airTicketDao = new AirTicketDao(airTicketDaoConfig, this);

        registerDao(AirTicket.class, airTicketDao);
    }
    
    public void clear() {
        // Drops this session's cached AirTicket instances and leaves the database rows as they
        // are.
        airTicketDaoConfig.getIdentityScope().clear();
    }

    public AirTicketDao getAirTicketDao() {
        return airTicketDao;
    }

}
