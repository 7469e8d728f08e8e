/*
 * Response wrapper holding a status, a cac_id string, paging values (total, page, size), a server
 * time and a nested DataBean. The saving data is reached through getData().getTotal_saving(), and
 * each entry pairs a coupon_num with a time. No field has an initializer, so data and the
 * total_saving list are null until set. Callers must therefore check each level before chaining
 * calls.
 */
package com.quasania.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private DataBean data;
    private int status;
    private String cac_id;
    private int total;
    private int page;
    private int size;
    /**
     * server_time is stored as a long, and no unit or conversion is applied to it in this class.
     */
    private long server_time;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCac_id() {
        return cac_id;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    /**
     * Static nested class, so instances can be created without an enclosing ResponseGetCouponTimes
     * object.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            /**
             * Both values are longs and are stored as given, with no link between coupon_num and
             * time enforced here.
             */
            private long coupon_num;
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
