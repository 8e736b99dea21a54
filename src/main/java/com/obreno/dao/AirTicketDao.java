/*
 * Maps AirTicket objects to rows of one SQLite table for greenDAO's AbstractDao. Properties gives
 * each field its ordinal, Java type and column name, and createTable builds the columns in that
 * same order. bindValues writes an entity's fields to a statement as parameters 1 to 36, and both
 * readEntity forms read them back from a cursor at ordinal plus offset. The row id is the key:
 * readKey and getKey return it, and updateKeyAfterInsert writes a new row id back into the entity.
 * The ordinals in Properties, the column order in createTable, the bind indexes and the cursor
 * offsets must all change together.
 */
package com.obreno.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.obreno.entity.AirTicket;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "AIR_TICKET", in greenDAO's generated form. The cabin column stores the mapped
 * cabin text (getCangweiDesc), which the list filter matches.
 */
public class AirTicketDao extends AbstractDao<AirTicket, Long> {

    /**
     * Table name for the base class and for queries; createTable and dropTable spell the same name
     * out again.
     */
    public static final String TABLENAME = "AIR_TICKET";

    /**
     * Properties of entity AirTicket.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose key flag is true; it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each Property takes the ordinal, Java type, field name, key flag and column name; the
         * ordinal is also the cursor position readEntity uses.
         */
        public final static Property AirCompany = new Property(1, String.class, "airCompany", false, "AIR_COMPANY");
        public final static Property AirCompanyStr = new Property(2, String.class, "airCompanyStr", false, "AIR_COMPANY_STR");
        public final static Property Airline = new Property(3, String.class, "airline", false, "AIRLINE");
        public final static Property Airlineshare = new Property(4, String.class, "airlineshare", false, "AIRLINESHARE");
        /**
         * Double properties become REAL columns and the two Long properties INTEGER columns; all
         * the others are TEXT.
         */
        public final static Property Aprice = new Property(5, Double.class, "aprice", false, "APRICE");
        public final static Property ArrvidateStr = new Property(6, String.class, "arrvidateStr", false, "ARRVIDATE_STR");
        public final static Property Arrvitime = new Property(7, String.class, "arrvitime", false, "ARRVITIME");
        public final static Property Cangwei = new Property(8, String.class, "cangwei", false, "CANGWEI");
        public final static Property CangweiDesc = new Property(9, String.class, "cangweiDesc", false, "CANGWEI_DESC");
        public final static Property Detcity = new Property(10, String.class, "detcity", false, "DETCITY");
        public final static Property DetcityStr = new Property(11, String.class, "detcityStr", false, "DETCITY_STR");
        public final static Property Detterm = new Property(12, String.class, "detterm", false, "DETTERM");
        public final static Property Discountrate = new Property(13, String.class, "discountrate", false, "DISCOUNTRATE");
        public final static Property Enddate = new Property(14, String.class, "enddate", false, "ENDDATE");
        public final static Property Ffstr = new Property(15, String.class, "ffstr", false, "FFSTR");
        public final static Property Food = new Property(16, String.class, "food", false, "FOOD");
        public final static Property Fprice = new Property(17, Double.class, "fprice", false, "FPRICE");
        public final static Property Fueltax = new Property(18, Double.class, "fueltax", false, "FUELTAX");
        /**
         * IsLower is stored as text, so queries on it compare strings.
         */
        public final static Property IsLower = new Property(19, String.class, "isLower", false, "IS_LOWER");
        public final static Property Orgcity = new Property(20, String.class, "orgcity", false, "ORGCITY");
        public final static Property OrgcityStr = new Property(21, String.class, "orgcityStr", false, "ORGCITY_STR");
        public final static Property Orgterm = new Property(22, String.class, "orgterm", false, "ORGTERM");
        public final static Property Planetype = new Property(23, String.class, "planetype", false, "PLANETYPE");
        public final static Property Price = new Property(24, Double.class, "price", false, "PRICE");
        public final static Property PriceType = new Property(25, String.class, "priceType", false, "PRICE_TYPE");
        public final static Property Rulecode = new Property(26, String.class, "rulecode", false, "RULECODE");
        /**
         * SeatsLeft is text too, so ordering by it compares characters: "9" sorts after "10".
         */
        public final static Property SeatsLeft = new Property(27, String.class, "seatsLeft", false, "SEATS_LEFT");
        public final static Property StartdateStr = new Property(28, String.class, "startdateStr", false, "STARTDATE_STR");
        public final static Property Starttime = new Property(29, String.class, "starttime", false, "STARTTIME");
        public final static Property Taxfee = new Property(30, Double.class, "taxfee", false, "TAXFEE");
        public final static Property Yprice = new Property(31, Double.class, "yprice", false, "YPRICE");
        /**
         * The only numeric time column; the date and time fields beside it are text.
         */
        public final static Property StartTimeStamp = new Property(32, Long.class, "startTimeStamp", false, "START_TIME_STAMP");
        public final static Property PlaneName = new Property(33, String.class, "planeName", false, "PLANE_NAME");
        public final static Property PlaneVersion = new Property(34, String.class, "planeVersion", false, "PLANE_VERSION");
        /**
         * The last ordinal is 35. A new property must take 36 and be added to createTable,
         * bindValues and both readEntity methods.
         */
        public final static Property LstPrice = new Property(35, String.class, "lstPrice", false, "LST_PRICE");
    }

    /**
     * Builds the DAO without a session; the second constructor also hands a DaoSession to the base
     * class.
     */
    public AirTicketDao(DaoConfig config) {
        super(config);
    }

    public AirTicketDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here is the order readEntity reads in. The AUTOINCREMENT key lets
        // SQLite assign a new, never reused row id whenever _id is NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"AIR_TICKET\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AIR_COMPANY\" TEXT," + // 1: airCompany
                "\"AIR_COMPANY_STR\" TEXT," + // 2: airCompanyStr
                "\"AIRLINE\" TEXT," + // 3: airline
                "\"AIRLINESHARE\" TEXT," + // 4: airlineshare
                "\"APRICE\" REAL," + // 5: aprice
                "\"ARRVIDATE_STR\" TEXT," + // 6: arrvidateStr
                "\"ARRVITIME\" TEXT," + // 7: arrvitime
                "\"CANGWEI\" TEXT," + // 8: cangwei
                "\"CANGWEI_DESC\" TEXT," + // 9: cangweiDesc
                "\"DETCITY\" TEXT," + // 10: detcity
                "\"DETCITY_STR\" TEXT," + // 11: detcityStr
                "\"DETTERM\" TEXT," + // 12: detterm
                "\"DISCOUNTRATE\" TEXT," + // 13: discountrate
                "\"ENDDATE\" TEXT," + // 14: enddate
                "\"FFSTR\" TEXT," + // 15: ffstr
                "\"FOOD\" TEXT," + // 16: food
                "\"FPRICE\" REAL," + // 17: fprice
                "\"FUELTAX\" REAL," + // 18: fueltax
                "\"IS_LOWER\" TEXT," + // 19: isLower
                "\"ORGCITY\" TEXT," + // 20: orgcity
                "\"ORGCITY_STR\" TEXT," + // 21: orgcityStr
                "\"ORGTERM\" TEXT," + // 22: orgterm
                "\"PLANETYPE\" TEXT," + // 23: planetype
                "\"PRICE\" REAL," + // 24: price
                "\"PRICE_TYPE\" TEXT," + // 25: priceType
                "\"RULECODE\" TEXT," + // 26: rulecode
                "\"SEATS_LEFT\" TEXT," + // 27: seatsLeft
                "\"STARTDATE_STR\" TEXT," + // 28: startdateStr
                "\"STARTTIME\" TEXT," + // 29: starttime
                "\"TAXFEE\" REAL," + // 30: taxfee
                "\"YPRICE\" REAL," + // 31: yprice
                "\"START_TIME_STAMP\" INTEGER," + // 32: startTimeStamp
                "\"PLANE_NAME\" TEXT," + // 33: planeName
                "\"PLANE_VERSION\" TEXT," + // 34: planeVersion
                "\"LST_PRICE\" TEXT);"); // 35: lstPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AIR_TICKET\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AirTicket entity) {
        // The statement is reused between entities. Clearing it first means a null field below
        // stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id is left unbound, so the insert passes NULL for _id and SQLite picks the row
        // id.
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes start at 1, one above the property ordinal: id is ordinal 0 and
            // parameter 1.
            stmt.bindLong(1, id);
        }

        // String fields bind with bindString only when non-null. An empty string is stored as
        // empty text, which is not the same as NULL.
        String airCompany = entity.getAirCompany();
        if (airCompany != null) {
            stmt.bindString(2, airCompany);
        }

        String airCompanyStr = entity.getAirCompanyStr();
        if (airCompanyStr != null) {
            stmt.bindString(3, airCompanyStr);
        }

        String airline = entity.getAirline();
        if (airline != null) {
            stmt.bindString(4, airline);
        }

        String airlineshare = entity.getAirlineshare();
        if (airlineshare != null) {
            stmt.bindString(5, airlineshare);
        }

        // Double fields bind with bindDouble into REAL columns; a null Double stays NULL, never 0.
        Double aprice = entity.getAprice();
        if (aprice != null) {
            stmt.bindDouble(6, aprice);
        }

        String arrvidateStr = entity.getArrvidateStr();
        if (arrvidateStr != null) {
            stmt.bindString(7, arrvidateStr);
        }

        String arrvitime = entity.getArrvitime();
        if (arrvitime != null) {
            stmt.bindString(8, arrvitime);
        }

        String cangwei = entity.getCangwei();
        if (cangwei != null) {
            // The two cabin fields take parameters 9 and 10, matching ordinals 8 and 9.
            stmt.bindString(9, cangwei);
        }

        String cangweiDesc = entity.getCangweiDesc();
        if (cangweiDesc != null) {
            stmt.bindString(10, cangweiDesc);
        }

        String detcity = entity.getDetcity();
        if (detcity != null) {
            stmt.bindString(11, detcity);
        }

        String detcityStr = entity.getDetcityStr();
        if (detcityStr != null) {
            stmt.bindString(12, detcityStr);
        }

        String detterm = entity.getDetterm();
        if (detterm != null) {
            stmt.bindString(13, detterm);
        }

        String discountrate = entity.getDiscountrate();
        if (discountrate != null) {
            stmt.bindString(14, discountrate);
        }

        String enddate = entity.getEnddate();
        if (enddate != null) {
            stmt.bindString(15, enddate);
        }

        String ffstr = entity.getFfstr();
        if (ffstr != null) {
            stmt.bindString(16, ffstr);
        }

        String food = entity.getFood();
        if (food != null) {
            stmt.bindString(17, food);
        }

        Double fprice = entity.getFprice();
        if (fprice != null) {
            // Same rule as aprice: bound only when present.
            stmt.bindDouble(18, fprice);
        }

        Double fueltax = entity.getFueltax();
        if (fueltax != null) {
            stmt.bindDouble(19, fueltax);
        }

        String isLower = entity.getIsLower();
        if (isLower != null) {
            stmt.bindString(20, isLower);
        }

        String orgcity = entity.getOrgcity();
        if (orgcity != null) {
            stmt.bindString(21, orgcity);
        }

        String orgcityStr = entity.getOrgcityStr();
        if (orgcityStr != null) {
            stmt.bindString(22, orgcityStr);
        }

        String orgterm = entity.getOrgterm();
        if (orgterm != null) {
            stmt.bindString(23, orgterm);
        }

        String planetype = entity.getPlanetype();
        if (planetype != null) {
            stmt.bindString(24, planetype);
        }

        Double price = entity.getPrice();
        if (price != null) {
            // price goes to parameter 25, ordinal 24.
            stmt.bindDouble(25, price);
        }

        String priceType = entity.getPriceType();
        if (priceType != null) {
            stmt.bindString(26, priceType);
        }

        String rulecode = entity.getRulecode();
        if (rulecode != null) {
            stmt.bindString(27, rulecode);
        }

        String seatsLeft = entity.getSeatsLeft();
        if (seatsLeft != null) {
            stmt.bindString(28, seatsLeft);
        }

        String startdateStr = entity.getStartdateStr();
        if (startdateStr != null) {
            stmt.bindString(29, startdateStr);
        }

        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(30, starttime);
        }

        Double taxfee = entity.getTaxfee();
        if (taxfee != null) {
            // taxfee and yprice, parameters 31 and 32, are the last REAL columns.
            stmt.bindDouble(31, taxfee);
        }

        Double yprice = entity.getYprice();
        if (yprice != null) {
            stmt.bindDouble(32, yprice);
        }

        // The only Long field after id binds with bindLong into the INTEGER column.
        Long startTimeStamp = entity.getStartTimeStamp();
        if (startTimeStamp != null) {
            stmt.bindLong(33, startTimeStamp);
        }

        String planeName = entity.getPlaneName();
        if (planeName != null) {
            stmt.bindString(34, planeName);
        }

        String planeVersion = entity.getPlaneVersion();
        if (planeVersion != null) {
            stmt.bindString(35, planeVersion);
        }

        String lstPrice = entity.getLstPrice();
        if (lstPrice != null) {
            // Parameter 36, the last column; the statement must hold 36 placeholders in this
            // order.
            stmt.bindString(36, lstPrice);
        }

    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is at offset
        // plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AirTicket readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+35 in property order. Each isNull check turns SQL NULL
        // into a Java null rather than whatever getLong, getDouble or getString would give for
        // NULL. The AirTicket constructor's parameters must follow this same order.
        AirTicket entity = new AirTicket( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // airCompany
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // airCompanyStr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // airline
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // airlineshare
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // aprice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // arrvidateStr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // arrvitime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cangwei
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cangweiDesc
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // detcity
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // detcityStr
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // detterm
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // discountrate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // enddate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ffstr
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // food
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // fprice
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // fueltax
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // isLower
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // orgcity
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // orgcityStr
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // orgterm
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // planetype
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // price
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // priceType
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // rulecode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // seatsLeft
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // startdateStr
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // starttime
            cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30), // taxfee
            cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31), // yprice
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // startTimeStamp
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // planeName
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // planeVersion
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // lstPrice
        );
        // A new entity on every call; the second readEntity fills an existing one instead.
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AirTicket entity, int offset) {
        // Refills an existing entity in place, using the same offsets and null checks as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAirCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAirCompanyStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAirline(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAirlineshare(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // REAL columns read back with getDouble and are boxed into Double.
        entity.setAprice(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setArrvidateStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArrvitime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCangwei(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCangweiDesc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDetcity(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDetcityStr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDetterm(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDiscountrate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEnddate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFfstr(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFood(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFprice(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setFueltax(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setIsLower(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOrgcity(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOrgcityStr(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOrgterm(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPlanetype(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPrice(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setPriceType(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRulecode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSeatsLeft(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setStartdateStr(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStarttime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTaxfee(cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30));
        entity.setYprice(cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31));
        // START_TIME_STAMP reads back with getLong, like the id.
        entity.setStartTimeStamp(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setPlaneName(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPlaneVersion(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Ordinal 35, the last column read.
        entity.setLstPrice(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AirTicket entity, long rowId) {
        // Stores the row id SQLite assigned in the entity, so later updates and deletes by key
        // find this row.
        entity.setId(rowId);
        // Returned as the entity's key to the base class.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AirTicket entity) {
        // A null entity gives a null key instead of failing; an entity never inserted gives its
        // own null id.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
