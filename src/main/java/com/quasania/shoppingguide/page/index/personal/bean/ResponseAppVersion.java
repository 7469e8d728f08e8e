/*
 * Parsed reply of the version query. checkUpdate compares version_code with the installed version
 * code and shows version_name when the server's code is higher.
 */
package com.quasania.shoppingguide.page.index.personal.bean;

public class ResponseAppVersion {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int version_code;
        private String version_name;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }
    }
}
