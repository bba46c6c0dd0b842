/*
 * Fixed set of connection presets, each holding an email, a password and a server address;
 * getCurData picks the one in use.
 */
package com.rallabex.sdwapp.sdw.bean;

public enum TestData {
    SG("PASSWORD_1", "demo.example:1000"),
    DieLianYi("PASSWORD_2", "203.0.113.1:90"),
    Text2("tester@example.com", "PASSWORD_3", "http://203.0.113.2:130"),
    PingYuan("tester@example.com", "PASSWORD_4", "http://203.0.113.3:198"),
    HAITIANXIEY("tester@example.com", "PASSWORD_2", "http://203.0.113.4:90"),
    A1("user2@example.com", "PASSWORD_5", "http://203.0.113.5:90"),
    SG_235("tester@example.com", "PASSWORD_6", "http://demo.example:841"),
    XDX_100("tester@example.com", "PASSWORD_7", "http://203.0.113.6:100/"),
    SG_280("tester@example.com", "PASSWORD_6", "http://demo.example:280");

    /**
     * Presets built with the two-argument constructor keep this default email.
     */
    private String email = "tester@example.com";
    private String pwd;
    private String url;

    public static TestData getCurData() {
        // To change the active preset, change the constant returned here.
        return SG_280;
    }

    TestData(String pwd, String url) {
        this.pwd = pwd;
        this.url = url;
    }

    TestData(String email, String pwd, String url) {
        this.email = email;
        this.pwd = pwd;
        this.url = url;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The setters change the enum constant itself, which is one shared instance, so every later
     * user of that constant sees the change.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
