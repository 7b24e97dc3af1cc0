/*
 * Holds the server base address and the relative endpoint paths the app calls. ALL ends with a
 * slash and every path starts without one, so ALL plus a path gives one full URL, for example ALL
 * + SENDCODE. The paths are grouped by server controller: user account, release tasks, messages,
 * alarm tasks and the api paths for payment and withdrawal.
 */
package com.example.zhan.elevator.utils;

/**
 * Only constants live here and nothing builds URLs, so the caller joins ALL with a path. Spellings
 * inside the paths such as Tast, Charge and inser, and their letter case, belong to the server
 * routes and differ from the constant names, so renaming a constant must leave its string
 * unchanged. Likewise a path must not gain a leading slash, or joining it with ALL gives a double
 * slash.
 */
public class UrlUtils {
    //地址
    public static final String ALL = "https://www.server.example:8080/";

    //注册
    public static final String USERREGISTER = "Elevator/user/userRegister.action";

    //手机验证码
    public static final String SENDCODE = "Elevator/user/sendCode.action";

    //账号密码登录
    public static final String USERLOGINPASSWORD = "Elevator/user/userLoginPassword.action";

    // 修改密码
    public static final  String USERCHANGEPASSWORD="Elevator/user/userChargePassword.action";

    //修改个人信息

    public static final  String USERINFOUPDATE="Elevator/user/updateuserInfo.action";




    //报警递送任务  报警/获取任务列表
    public static final   String FINDTASKDETAILS="Elevator/ReleaseTaskController/myreleaseList.action";
    /**
     * Shares the heading above with FINDTASKDETAILS; both go to ReleaseTaskController, that one
     * with myreleaseList.action and this one with queryTaskList.action.
     */
    public static final   String QUERYTASKLIST="Elevator/ReleaseTaskController/queryTaskList.action";

    //修改发布任务
    public static final   String UPDATEISSUEBOUNTYLIST="Elevator/ReleaseTaskController/updateIssueBountyList.action";
    //修改领单
    public static final   String UPDATERECEIVETASKLIST="Elevator/ReleaseTaskController/updateReceiveTaskList.action";

    //查看订单
    public static final   String MYORDERINFOLIST="Elevator/ReleaseTaskController/myOrderInfoList.action";

    //查看订单
    public static final   String MYORDERLIST="Elevator/ReleaseTaskController/myOrderList.action";
    //查看我发布的
    public static final   String MYRELEASEINFOLIST="Elevator/ReleaseTaskController/findmyreleaseInfoList.action";


    //历史任务
    public static final   String MYRELEASEORDERSHISTORYTASKLIST="Elevator/ReleaseTaskController/myreleaseOrdersHistoryTastList.action";
    /**
     * Pairs with the history path above; the two action names differ only by the myreleaseOrders
     * prefix and by the capital O in OrdersHistoryTastList, and the server route keeps that case.
     */
    public static final   String ORDERSHISTORYTASKLIST="Elevator/ReleaseTaskController/OrdersHistoryTastList.action";
    //删
    public static final   String DELEORDERSTASTLIST="Elevator/ReleaseTaskController/deleOrdersTastList.action";

    //查看用户信息
    public static final    String FINDUSERUSERID="Elevator/user/finduserUserid.action";
    //消息管理查询
    public static final   String MSGLIST="Elevator/MessageController/messageInfoList.action";
    // 客户管理数据的查询
    public static final    String FINDCUSTOMERS="Elevator/AlarmTaskController/findcustomers.action";
    //    确认交费查询
    public static final  String FIND="Elevator/AlarmTaskController/findPayMoney.action";
    // 输入帮修人手机号
    public static final   String ADDQUERYHELP="Elevator/AlarmTaskController/addqueryHelp.action";
    //拿到承包人的手机号
    public static final   String HELPPHONELIST="Elevator/AlarmTaskController/findHelp.action";
    //    查看帮修人信息
    public static final   String QUERYHELP="Elevator/AlarmTaskController/queryHelp.action";
    // 输入发布者的ID
    public static final  String INSERLIST="Elevator/AlarmTaskController/inserList.action";
//    发布者故障信息
    public static final  String INSERFALUTLIST="Elevator/AlarmTaskController/inserfalutList.action";
//  发布者课程id
    public static final  String COURSELIST="Elevator/AlarmTaskController/CourseList.action";


    //微信支付
    public static final  String WXPAY="Elevator/api/weixinPay.action";

    //提现
    public static final  String TIXIAN="Elevator/api/doWithdrawal.action";



    //单发退回的
    public static final   String SINGLEUSERTASTLIST="Elevator/ReleaseTaskController/SingleUserTastList.action";
    //群发
    public static final  String SENDUSERTASTLIST="Elevator/ReleaseTaskController/sendUserTastList.action";

    //添加任务
    public static final   String ADDTASKLIST="Elevator/ReleaseTaskController/insertTaskList.action";
    //删除故障
    public static final   String DELETASTLIST="Elevator/ReleaseTaskController/deleTastList.action";


    //开启全部任务
       public static final  String ALLTASKINFOLIST="Elevator/ReleaseTaskController/ALLtaskInfoList.action";

    //发布单发的
       public static final   String ISSUEBOUNTYLIST="Elevator/ReleaseTaskController/IssueBountyList.action";

    //筛选任务
    public static final   String SCREENINGTASKLIST="Elevator/ReleaseTaskController/ScreeningTaskList.action";

}
