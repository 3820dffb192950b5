// Stand-in for io.agora.rtc.models.UserInfo of the Agora video SDK: filled by the stand-in
// RtcEngine's user-info lookups.
package io.agora.rtc.models;

public class UserInfo {
    public int uid;
    public String userAccount;
}
