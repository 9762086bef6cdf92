/*
 * Holds the server endpoints used by the app as string constants. Host and PicUrl are base
 * addresses, and every other field is a relative path beginning with a slash. All fields are
 * public, static and not final, so any code can read them directly and could also reassign them at
 * runtime.
 */
package com.example.android_oa.Bean;

public class Urls {

    /**
     * Base address with a port and no trailing slash. Since every path below starts with a slash,
     * appending one to Host gives exactly one separator between them.
     */
    public static String Host = "http://203.0.113.10:12306";

    /**
     * Separate base for pictures. Unlike Host, it ends with a slash, so a relative name joined to
     * it should not start with one.
     */
    public static String PicUrl = "http://203.0.113.10:2022/";

    /**
     * Login and version checking are the two paths here under the /auth prefix.
     */
    public static String Login = "/auth/login";

    public static String checkVersion = "/auth/checkVersion";

    public static String GetStoreList = "/shopStore/getShopStore";//获取门店

    public static String DailyReport = "/daily/report";//营收日报表

    public static String ChangPwd = "/user/changPwd";//更改密码

    public static String MarketReport = "/market/report";//市场数据考核

    public static String MarketDetail = "/market/detail";//市场数据考核详情

    public static String ShoparchiveDesk = "/shoparchive/desk";//宴席归档单台均消明细

    public static String ShoparchiveFeast = "/shoparchive/feast";//宴席归档单宴席明细

    /**
     * These shoparchive paths carry no comment. They differ from the two above only in their last
     * segment (vipCard, rechargeCard, giftBox, moonCake, zongZi).
     */
    public static String ShoparchiveVipCard = "/shoparchive/vipCard";

    public static String ShoparchiveRechargeCard = "/shoparchive/rechargeCard";

    public static String ShoparchiveGiftBox = "/shoparchive/giftBox";

    public static String ShoparchiveMoonCake = "/shoparchive/moonCake";

    public static String ShoparchivzongZi = "/shoparchive/zongZi";

    /**
     * The /bus group pairs a summary report with the detail, account, dish and
     * account-confirmation breakdowns in the fields that follow.
     */
    public static String BusRepor = "/bus/report";

    public static String BusReporDetail = "/bus/reportDetail"; //餐娱营收明细表

    public static String BusReporAccountDetail = "/bus/accountDetail";//挂账明细

    public static String BusDishDetail = "/bus/dishDetail";//菜品明细

    public static String BusAccountConfirmDetail = "/bus/accountConfirmDetail";//挂账确认明细

    public static String ReachRateReport = "/shoprank/reachRateReport";//门店业绩排名表

    public static String RoomReport = "/shoprank/roomReport";//包厢业绩达成情况

    public static String CardReport = "/shoprank/cardReport";//会员卡达成情况

    public static String AccountDetail = "/shoprank/vipReport";//会员卡信息明细表

    public static String GiftReport = "/shoprank/giftReport";//月饼、粽子、礼品 达成

    public static String FeastReport = "/banquets/report";//宴席预约达成表

    public static String FeastReportDetail1 = "/banquets/detail1";//宴席预约明细表-门店

    public static String FeastReportDetail2 = "/banquets/detail2";//宴席预约明细表--调店

    public static String FeastReportConfirmDetail = "/banquets/confirmDetail";//确认挂账明细明细表

    public static String FeastReportDishDetail = "/banquets/dishDetail";//消费菜品明细表

    public static String DiscountReport = "/discount/report";//解放政策审批达成表

    public static String CommissionReport = "/commission/report";//超次提成说明表

    public static String PersonArchive = "/personarchive/get";//人员档案

    public static String PersonArchiveOrder = "/personarchive/order";//人员档案--点菜

    public static String PersonArchiveStore = "/personarchive/store";//人员档案--储值

    public static String PersonArchiveFeast = "/personarchive/feast";//人员档案--宴席

    public static String PersonArchiveGift = "/personarchive/gift";//人员档案--礼品

    public static String PersonArchiveVip = "/personarchive/vip";//人员档案--会员

    public static String PersonRankTable = "/personrank/table";//点台达成排行

    public static String PersonRankFeast = "/personrank/feast";//宴席达成排行

    public static String PersonRankVip = "/personrank/vip";//办卡达成排行表

    public static String PersonRankRecharge = "/personrank/recharge";//储值达成排行

    public static String PersonRankMoon = "/personrank/moon";//月饼达成情况

    public static String PersonRankZZ = "/personrank/zz";//粽子达成表

    public static String PersonRankGift = "/personrank/gift";//礼品达成表

    /**
     * The ageCount pair follows the same report-then-detail pattern as the other groups.
     */
    public static String AgeCountReport = "/ageCount/report";

    public static String AgeCountReportDetail = "/ageCount/detail";

    public static String SetMineMenu = "/user/mineMenu";

    /**
     * The /reim paths from here cover review types, reviewers, materials and collection accounts.
     * Saving, listing and deleting a collection account each use a separate endpoint (saveSKZH,
     * getSKZH, delteSKZH).
     */
    public static String GetCheckType = "/reim/shlxGetAll";//获取审核类型

    public static String getCheckPeople = "/reim/getSHR";//获取审核人

    public static String getCheckCaiLiao = "/reim/getSHCL";//获取审核材料

    public static String getBankCarList = "/reim/getSKZH";//获取收款账户信息

    public static String SaveBankCar = "/reim/saveSKZH";//保存收款卡账号

    public static String getBank = "/reim/getBank";//获取银行字典

    /**
     * Shares the /reim prefix, and its path ends in /save with no further segment.
     */
    public static String SendFile = "/reim/save";

    public static String receiptIn = "/receipt/in";//收款单列表

    public static String receiptInvisible = "/receipt/invisible";//收款单归档列表

    public static String receiptReceipt = "/receipt/receipt";//收款单归档

    public static String ReceiptPay = "/receipt/pay";//付款单列表

    public static String receiptDetail = "/receipt/detail";//收/付款单详单

    public static String receiptApply = "/receipt/apply";

    public static String feeTax = "/fee/tax";

    public static String delteCar = "/reim/delteSKZH";

    /**
     * These /approve paths fetch types, catalog and list, while the act and count subpaths further
     * down carry the actions and counters.
     */
    public static String approveType = "/approve/type";//获取审批类型

    public static String catalog = "/approve/catalog";//获取审批目录

    public static String approveList = "/approve/list";//获取审批列表

    public static String getShcl = "/reim/getShcl";//获取审核材料名称

    public static String getDjcl = "/reim/getDjcl";//获取登记材料名称

    public static String getSpls = "/reim/getSpls";//获取审批流水号

    public static String getFpBl = "/reim/getFpBl";//获取付款比例

    /**
     * The three approval actions differ only in the last segment under /approve/act.
     */
    public static String Agree = "/approve/act/agree";//同意

    public static String Back = "/approve/act/back";//回退

    public static String Deny = "/approve/act/deny";//拒绝

    /**
     * Both counter paths sit under /approve/count. The field named get holds the path ending in
     * /get; it is a String field, not a method.
     */
    public static String todo = "/approve/count/todo";

    public static String get = "/approve/count/get";

    /**
     * Every path from here through getMoney sits under /reim/detail and fetches the detail view
     * for one kind of document.
     */
    public static String getFK = "/reim/detail/getPayDetail";//付款单

    public static String getSK = "/reim/detail/getCollectDetail";//收款单

    public static String getWLSK = "/reim/detail/getComeCollectDetail";//往来收款单

    public static String getWLFK = "/reim/detail/getComePayDetail";//往来付款单

    public static String getTG = "/reim/detail/getDisJoinDetail";//同归费

    public static String getRGSKBX = "/reim/detail/getsJoinCollectyDetail";//日工资收款及报销

    public static String getRGSQ = "/reim/detail/getsJoinApplyDetail";//日工资申请

    public static String getPZSH = "/reim/detail/getsLicenseDetail";//品质稽核

    public static String getFHDJ = "/reim/detail/getsDistributeDetail";//返还登记

    public static String getDFDJ = "/reim/detail/getsReplacePayDetail";//代付登记

    public static String getQFDJ = "/reim/detail/getsPayDocDetail";//欠付登记

    public static String getRZSP = "/reim/detail/getEmploy";//入职审批

    public static String getZZSP = "/reim/detail/getTurn";//转正审批

    public static String getLZ = "/reim/detail/getDisEmploy";//离职审批

    /**
     * The three adjustment paths share one base path and differ only by a trailing 1 or 2.
     */
    public static String getjust = "/reim/detail/getAdjust";//岗位调整

    public static String getjust1 = "/reim/detail/getAdjust1";//岗位调整

    public static String getjust2 = "/reim/detail/getAdjust2";//岗位调整

    public static String getTYSP = "/reim/detail/getCommon";//通用审批

    public static String getMoney = "/reim/detail/getMoney";//金额借支

    /**
     * The commonApprove pair lists approvals and saves a submission, separately from the /approve
     * paths above.
     */
    public static String getApprove = "/commonApprove/approveList";

    public static String approveConmit = "/commonApprove/save";

}
