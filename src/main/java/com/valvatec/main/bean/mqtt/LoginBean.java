/*
 * Login result: a token plus the user's account details, nested as LoginUser, whose values are all
 * plain strings.
 */
package com.valvatec.main.bean.mqtt;

public class LoginBean {
    public String token;
    public LoginUser user;

    public static class LoginUser {
        public String user_id;
        public String role_id;
        public String user_password;
        public String user_true_name;
        public String user_name;
        public String role_name;
        public String user_mobile;
        public String user_mail;
        public String validity_time;
    }
}
