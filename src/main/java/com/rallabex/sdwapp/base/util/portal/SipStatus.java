package com.rallabex.sdwapp.base.util.portal;

/**
 * Texts for the portal's sip_status codes 0 to 13, looked up by ordinal (code % 1000).
 */
public enum SipStatus {
    S0("服务器连接失败!"),
    S1("服务器内部错误!"),
    S2("请求参数错误!"),
    S3("签名错误!"),
    S4("用户不存在!"),
    S5("用户已停用!"),
    S6("时间戳错误!"),
    S7("没有权限!"),
    S8("命令不存在!"),
    S9("数据不存在!"),
    S10("数据已存在!"),
    S11("请求超时!"),
    S12("服务器忙!"),
    S13("未知错误!");

    private String err;

    SipStatus(String err) {
        this.err = err;
    }

    public String getErr() {
        return err;
    }
}
