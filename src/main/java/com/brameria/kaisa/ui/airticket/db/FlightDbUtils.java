/*
 * Stores and queries cached flight fares (AirTicket rows) through greenDAO. A DaoManager is
 * initialised in the constructor, and each method then works on its DaoSession. Writes report
 * success as a boolean rather than throwing. query() builds a single raw SQL WHERE string from the
 * filters the caller passes in, then picks one ORDER BY from the time and price order strings.
 * close() releases the connection once the caller is done.
 */
package com.brameria.kaisa.ui.airticket.db;

import android.content.Context;

import com.obreno.dao.AirTicketDao;
import com.obreno.entity.AirTicket;
import com.brameria.kaisa.framework.db.DaoManager;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.framework.util.LogUtil;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

public class FlightDbUtils {

    /**
     * The only non-empty values query() accepts for timeOrderBy and priceOrderBy; an empty string
     * means the caller does not sort by that field.
     */
    public static final String ORDER_BY_ASC = "asc";
    public static final String ORDER_BY_DESC = "desc";

    private DaoManager manager;

    public FlightDbUtils(Context context) {
        // 初始化数据库
        manager = DaoManager.getInstance();
        // init must run before any getDaoSession() call, so every other method depends on this
        // constructor having completed.
        manager.init(context);

    }

    /**
     * 插入一条航班数据
     */
    public boolean insertAirTicket(AirTicket airTicket) {
        boolean flag = false;
        long result = manager.getDaoSession().insert(airTicket);
        // greenDAO's insert returns the new row id, and -1 signals failure; an insert that fails
        // by throwing is not caught here and reaches the caller.
        if (result != -1) {
            flag = true;
        }
        return flag;
    }

    /**
     * 插入批量航班数据
     */
    public boolean insertMultAirTicket(final List<AirTicket> airTickets) {
        boolean flag = false;
        try {
            // runInTx commits all tickets together or none; a failure on any row rolls the batch
            // back and the method returns false.
            manager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (AirTicket airTicket : airTickets) {
                        // 重复插入处理(使用 insertOrReplace 代替 insert)
                        manager.getDaoSession().insertOrReplace(airTicket);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 修改一条航班数据
     */
    public boolean updateAirTicket(AirTicket airTicket) {
        boolean flag = false;
        try {
            // Matches the row by the entity's key; any exception is swallowed and reported as
            // false.
            manager.getDaoSession().update(airTicket);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除单条航班数据
     */
    public boolean deleteAirTicket(AirTicket airTicket) {
        boolean flag = false;
        try {
            // 按照id删除
            manager.getDaoSession().delete(airTicket);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除所有航班数据
     */
    public void deleteAllAirTicket(@SuppressWarnings("rawtypes") Class gen) {
        // The raw Class parameter picks the entity table, and every row in that table is removed.
        manager.getDaoSession().deleteAll(gen);
    }

    /**
     * 查询所有航班记录
     */
    public List<AirTicket> listAll() {
        return (List<AirTicket>) manager.getDaoSession().loadAll(AirTicket.class);
    }

    /**
     * 查询一条航班记录
     */
    public AirTicket listOneAirTicket(long key) {
        // greenDAO load returns null when no row has this key.
        return (AirTicket) manager.getDaoSession().load(AirTicket.class, key);
    }

    /**
     * 按条件查询航班数据
     */
    public List<AirTicket> query(boolean isToday, boolean isCheckLowest, List<String> flyTime, List<String> airCompany, List<String> cangWei, String timeOrderBy, String priceOrderBy, String date) {

        // Filters are joined with AND in a fixed order: airline, cabin, take-off windows, date
        // range, lowest fare. Each filter checks whether an earlier one was written before it adds
        // its own AND.
        QueryBuilder<AirTicket> builder = manager.getDaoSession().queryBuilder(AirTicket.class);
        StringBuilder sbCondition = new StringBuilder();

        // 航空公司
        if (airCompany != null && airCompany.size() > 0) {

            // An empty or null list adds no filter, so it means "any".
            sbCondition.append(appendWhereIn(airCompany, AirTicketDao.Properties.AirCompanyStr.columnName));
        }

        // 舱位
        if (cangWei != null && cangWei.size() > 0) {

            // AND字符串
            if (airCompany != null && airCompany.size() > 0) {
                sbCondition.append("AND ");
            }

            // IN处理
            sbCondition.append(appendWhereIn(cangWei, AirTicketDao.Properties.CangweiDesc.columnName));
        }

        // 起飞时间
        if (flyTime != null && flyTime.size() > 0) {

            // AND字符串
            if ((cangWei != null && cangWei.size() > 0)
                    || (airCompany != null && airCompany.size() > 0)) {
                sbCondition.append("AND ");
            }

            sbCondition.append("( ");

            for (int i = 0; i < flyTime.size(); i++) {

                // Each entry must be "start,end" in the same units as the start-time column; an
                // entry without a comma throws ArrayIndexOutOfBoundsException. For example,
                // ["a,b","c,d"] becomes ( ( S >= a AND S < b)  OR ( S >= c AND S < d) ), where S
                // is the start-time column, so each window includes its start and excludes its
                // end.
                String start = flyTime.get(i).split(",")[0];
                String end = flyTime.get(i).split(",")[1];

                sbCondition.append("( ");
                sbCondition.append(AirTicketDao.Properties.StartTimeStamp.columnName);
                sbCondition.append(" >= ");
                sbCondition.append(start);
                sbCondition.append(" AND ");
                sbCondition.append(AirTicketDao.Properties.StartTimeStamp.columnName);
                sbCondition.append(" < ");
                sbCondition.append(end);
                sbCondition.append(") ");

                if (i != flyTime.size() - 1) {
                    sbCondition.append(" OR ");
                }
            }

            sbCondition.append(")");
        }

        // 时间范围
        if (isToday) {

            // AND字符串
            if ((cangWei != null && cangWei.size() > 0)
                    || (flyTime != null && flyTime.size() > 0)
                    || (airCompany != null && airCompany.size() > 0)) {
                sbCondition.append(" AND ");
            }

            sbCondition.append(AirTicketDao.Properties.StartTimeStamp.columnName);
            sbCondition.append(" > ");
            // For today, the lower bound is the current time instead of midnight, so flights that
            // have already left are excluded; date is still used for the end of the day.
            sbCondition.append(DateUtil.getCurrentMilliseconds());
            sbCondition.append(" AND ");
            sbCondition.append(AirTicketDao.Properties.StartTimeStamp.columnName);
            sbCondition.append(" < ");
            sbCondition.append(DateUtil.getTimeLong(date + " 23:59:59"));

        } else {

            // AND字符串
            if ((cangWei != null && cangWei.size() > 0)
                    || (flyTime != null && flyTime.size() > 0)
                    || (airCompany != null && airCompany.size() > 0)) {
                sbCondition.append(" AND ");
            }

            sbCondition.append(AirTicketDao.Properties.StartTimeStamp.columnName);
            sbCondition.append(" > ");
            // Both bounds are strict, so a departure stamped exactly 00:00:00 or 23:59:59 is
            // excluded.
            sbCondition.append(DateUtil.getTimeLong(date + " 00:00:00"));
            sbCondition.append(" AND ");
            sbCondition.append(AirTicketDao.Properties.StartTimeStamp.columnName);
            sbCondition.append(" < ");
            sbCondition.append(DateUtil.getTimeLong(date + " 23:59:59"));

        }

        // 最低价
        if (isCheckLowest) {

            // 只查询最低价
            String passing = sbCondition.toString();
            // AND字符串
            sbCondition.append(" AND ");
            if (cangWei != null && cangWei.size() > 0) {
                // With a cabin chosen, each flight keeps its cheapest fare among the rows that
                // pass the clauses above; greenDAO names the outer table T.
                String id = AirTicketDao.Properties.Id.columnName;
                String airline = AirTicketDao.Properties.Airline.columnName;
                // For each airline value, the subquery returns the id of the cheapest matching
                // row, with ties broken by the lower id. An outer row is kept only if it is that
                // row, so there is one result per airline value.
                sbCondition.append(id).append(" = (SELECT ").append(id).append(" FROM ");
                sbCondition.append(AirTicketDao.TABLENAME).append(" WHERE ").append(airline);
                sbCondition.append(" = T.").append(airline).append(" AND (").append(passing);
                sbCondition.append(") ORDER BY ").append(AirTicketDao.Properties.Price.columnName);
                sbCondition.append(", ").append(id).append(" LIMIT 1)");
            } else {
                // Without a cabin filter, the lowest fare is taken from the stored IsLower flag
                // rather than computed.
                sbCondition.append(AirTicketDao.Properties.IsLower.columnName);
                sbCondition.append(" = ");
                sbCondition.append("1");
            }
        }


        LogUtil.log("===SQL查询语句===>>" + sbCondition.toString());

        List<AirTicket> list = null;

        // Time ascending is the default when both order strings are empty. If both are non-empty,
        // or either is null or any value other than "", asc or desc, no branch matches and null is
        // returned.
        if (("".equals(timeOrderBy) || ORDER_BY_ASC.equals(timeOrderBy)) && "".equals(priceOrderBy)) {

            if ("".equals(sbCondition.toString())) {
                list = builder
                        .orderAsc(AirTicketDao.Properties.StartTimeStamp)
                        .list();
            } else {
                list = builder
                        .where(new WhereCondition.StringCondition(
                                sbCondition.toString()))
                        .orderAsc(AirTicketDao.Properties.StartTimeStamp)
                        .build().list();
            }


        } else if (ORDER_BY_DESC.equals(timeOrderBy) && "".equals(priceOrderBy)) {

            if ("".equals(sbCondition.toString())) {
                list = builder
                        .orderDesc(AirTicketDao.Properties.StartTimeStamp)
                        .list();
            } else {
                list = builder
                        .where(new WhereCondition.StringCondition(
                                sbCondition.toString()))
                        .orderDesc(AirTicketDao.Properties.StartTimeStamp)
                        .build().list();
            }


        } else if (("".equals(priceOrderBy) || ORDER_BY_ASC.equals(priceOrderBy)) && "".equals(timeOrderBy)) {

            if ("".equals(sbCondition.toString())) {
                list = builder
                        .orderAsc(AirTicketDao.Properties.Price)
                        .list();
            } else {
                list = builder
                        .where(new WhereCondition.StringCondition(
                                sbCondition.toString()))
                        .orderAsc(AirTicketDao.Properties.Price)
                        .build().list();
            }


        } else if ("".equals(timeOrderBy) && ORDER_BY_DESC.equals(priceOrderBy)) {

            if ("".equals(sbCondition.toString())) {
                list = builder
                        .orderDesc(AirTicketDao.Properties.Price)
                        .list();
            } else {
                list = builder
                        .where(new WhereCondition.StringCondition(
                                sbCondition.toString()))
                        .orderDesc(AirTicketDao.Properties.Price)
                        .build().list();
            }

        }
        return list;
    }

    /**
     * 返回 IN 条件拼接数据
     */
    private String appendWhereIn(List<String> In, String columnName) {
        // Builds an IN clause with quoted values and a trailing space. For example, ["A","B'C"]
        // gives col IN ( 'A' , 'B''C') ; doubling the quote keeps B'C as a single literal.
        StringBuilder sbCondition = new StringBuilder();
        sbCondition.append(columnName);
        sbCondition.append(" IN ");
        sbCondition.append("( ");

        for (int i = 0; i < In.size(); i++) {
            sbCondition.append("'");
            // 转义单引号
            String value = In.get(i);
            // A null item is appended as the text null inside quotes, so it matches the literal
            // string 'null', not SQL NULL.
            sbCondition.append(value == null ? null : value.replace("'", "''"));
            sbCondition.append("'");
            if (i != In.size() - 1) {
                sbCondition.append(" , ");
            }
        }
        sbCondition.append(") ");

        return sbCondition.toString();
    }

    /**
     * (某个具体航班的不同仓位，按照价格从低到高排序)
     */
    public List<AirTicket> queryByFlightNO(String flightNO, String date) {


        QueryBuilder<AirTicket> builder = manager.getDaoSession().queryBuilder(AirTicket.class);

        // Returns every cabin row for this flight number on the given day, cheapest first; the day
        // bounds are strict, as in query().
        List<AirTicket> list = builder
                .where(AirTicketDao.Properties.Airline.eq(flightNO))
                .where(AirTicketDao.Properties.StartTimeStamp.gt(DateUtil.getTimeLong(date + " 00:00:00")))
                .where(AirTicketDao.Properties.StartTimeStamp.lt(DateUtil.getTimeLong(date + " 23:59:59")))
                .orderAsc(AirTicketDao.Properties.Price)
                .build()
                .list();

        return list;
    }


    public void query2() {
    }

    public void query3() {
    }


    public void close() {
        // Guards against closing before a manager exists.
        if (null != manager) {
            manager.closeConnection();
        }
    }

}
