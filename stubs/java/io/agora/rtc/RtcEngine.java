// Stand-in for io.agora.rtc.RtcEngine of the Agora video SDK (io.agora.rtc:full-sdk 3.4.0, whose
// native code runs on Android devices only): the members the app calls. The video-call service is
// kept in this process: channels with the engines joined to them, and the uid given to each user
// account. Joining calls back success; a broadcaster's media is reported as starting to the other
// engines in its channel and as stopped (remote offline) when it leaves or turns audience.
// Callbacks arrive on the main thread; renderer views are plain SurfaceViews showing nothing.
// As the service's notification webhook tells the app's backend, a broadcaster leaving (event 104)
// or turning audience (112) is posted to the stand-in server (system property calravex.host; none
// when unset) at POST /agora/notifications {eventType, payload: {channelName, uid}}.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.VideoCanvas;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One engine is shared by every create call and keeps its state in static maps, so any joined
 * channel, uid and handler survives until destroy. Unlike the SDK, most setup and mute methods do
 * nothing and return 0.
 */
public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_REFUSED = -5;
    private static final int ERR_FAILED = 1;

    private static RtcEngine instance;
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final Map<String, Integer> uidsByAccount = new HashMap<>();
    private static final Map<Integer, String> accountsByUid = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IRtcEngineEventHandler> handlers = new ArrayList<>();
    private String channel;
    private int uid;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;

    RtcEngine(IRtcEngineEventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (instance == null) {
            instance = new RtcEngine(handler);
        } else if (!instance.handlers.contains(handler)) {
            instance.handlers.add(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance == null) return;
        instance.leave();
        instance.handlers.clear();
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        return 0;
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public synchronized int setClientRole(int role) {
        if (this.role == role) return 0;
        this.role = role;
        if (channel != null) announce(role == Constants.CLIENT_ROLE_BROADCASTER);
        if (channel != null && role == Constants.CLIENT_ROLE_AUDIENCE) notifyBackend(112);
        return 0;
    }

    /**
     * Unlike the SDK, which joins in the background and reports failures through onError, this
     * joins at once and returns the error code directly. Uids are numbered 1, 2, 3 in the order
     * accounts first join, and an account keeps its uid for the life of the process.
     */
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        if (token == null || token.isEmpty() || channelName == null || userAccount == null || userAccount.isEmpty())
            return ERR_INVALID_ARGUMENT;
        synchronized (RtcEngine.class) {
            if (channel != null) return ERR_REFUSED;
            Integer known = uidsByAccount.get(userAccount);
            uid = known != null ? known : uidsByAccount.size() + 1;
            uidsByAccount.put(userAccount, uid);
            accountsByUid.put(uid, userAccount);
            channel = channelName;
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) channels.put(channelName, members = new ArrayList<>());
            final String joined = channelName;
            final int joinedUid = uid;
            post(h -> h.onJoinChannelSuccess(joined, joinedUid, 0));
            for (RtcEngine other : members) {
                if (other.role == Constants.CLIENT_ROLE_BROADCASTER) notifyMedia(other.uid, true);
            }
            members.add(this);
            if (role == Constants.CLIENT_ROLE_BROADCASTER) announce(true);
        }
        return 0;
    }

    public int leaveChannel() {
        if (!leave()) return 0;
        post(h -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    public int getUserInfoByUid(int uid, UserInfo userInfo) {
        synchronized (RtcEngine.class) {
            String account = accountsByUid.get(uid);
            if (account == null) return ERR_INVALID_ARGUMENT;
            userInfo.uid = uid;
            userInfo.userAccount = account;
        }
        return 0;
    }

    public int getUserInfoByUserAccount(String userAccount, UserInfo userInfo) {
        synchronized (RtcEngine.class) {
            Integer known = uidsByAccount.get(userAccount);
            if (known == null) return ERR_INVALID_ARGUMENT;
            userInfo.uid = known;
            userInfo.userAccount = userAccount;
        }
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    /**
     * The mute calls change nothing here. The other engines get no state change, while the SDK
     * tells remote users of a muted stream.
     */
    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    /** Leaves the joined channel, telling the others when a broadcaster goes; false if none. */
    private boolean leave() {
        synchronized (RtcEngine.class) {
            if (channel == null) return false;
            if (role == Constants.CLIENT_ROLE_BROADCASTER) {
                announce(false);
                notifyBackend(104);
            }
            List<RtcEngine> members = channels.get(channel);
            members.remove(this);
            if (members.isEmpty()) channels.remove(channel);
            channel = null;
            return true;
        }
    }

    /** This broadcaster's media starting or stopped, as the other engines in its channel hear it. */
    private void announce(boolean started) {
        synchronized (RtcEngine.class) {
            for (RtcEngine other : channels.get(channel)) {
                if (other != this) other.notifyMedia(uid, started);
            }
        }
    }

    private void notifyMedia(int remoteUid, boolean started) {
        int video = started ? Constants.REMOTE_VIDEO_STATE_STARTING : Constants.REMOTE_VIDEO_STATE_STOPPED;
        int audio = started ? Constants.REMOTE_AUDIO_STATE_STARTING : Constants.REMOTE_AUDIO_STATE_STOPPED;
        int reason = started ? 0 : Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE;
        post(h -> {
            h.onRemoteVideoStateChanged(remoteUid, video, reason, 0);
            h.onRemoteAudioStateChanged(remoteUid, audio, reason, 0);
        });
    }

    private void notifyBackend(int eventType) {
        String host = System.getProperty("calravex.host");
        if (host == null) return;
        String body = "{\"eventType\":" + eventType + ",\"payload\":{\"channelName\":\""
                + channel + "\",\"uid\":" + uid + "}}";
        Thread sender = new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(host + "/agora/notifications").openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                c.getResponseCode();
                c.disconnect();
            } catch (Exception e) {
                post(h -> h.onError(ERR_FAILED));
            }
        });
        sender.start();
        try {
            // The caller's thread, usually the one calling leaveChannel or setClientRole, waits up
            // to 5 seconds for this post, which the SDK itself never makes.
            sender.join(5000);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    private interface Call {
        void on(IRtcEngineEventHandler handler);
    }

    private void post(Call call) {
        mainHandler.post(() -> {
            for (IRtcEngineEventHandler h : new ArrayList<>(handlers)) call.on(h);
        });
    }
}
