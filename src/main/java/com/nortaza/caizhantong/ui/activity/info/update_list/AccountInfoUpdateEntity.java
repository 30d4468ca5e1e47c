package com.nortaza.caizhantong.ui.activity.info.update_list;

/**
 * One request to change the profile, as the update-records list returns it: type 1 avatar
 * (navatar), type 2 nickname (nnickname); status 0 waiting, 1 passed, 2 rejected, 3 replaced; time
 * in epoch milliseconds.
 */
public final class AccountInfoUpdateEntity {
    private String nnickname;
    private String navatar;
    private Integer status;
    private Integer type;
    private Long time;

    public String getNnickname() {
        return nnickname;
    }

    public void setNnickname(String nnickname) {
        this.nnickname = nnickname;
    }

    public String getNavatar() {
        return navatar;
    }

    public void setNavatar(String navatar) {
        this.navatar = navatar;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
