package com.calravex.calravex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calravex.calravex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 100136;
  public static final String VERSION_NAME = "1.16.2";
  public static final String api_host_name = host("https://api.service.example");
  public static final String chat_api_host_name = host("https://api.messenger.service.example");
  public static final String chat_webapp_host_name = host("https://messenger.service.example/conversations/");
  public static final String chat_notifications_api_host_name = host("https://api.notifications.service.example");
  public static final String app_host_name = host("https://app.service.example");
  public static final String app_build_type = "live";
  public static final String ticket_api_host_name = host("https://api.tickets.service.example");
  public static final String places_api_host_name = host("https://maps.googleapis.com/maps/api/place/");
  public static final String onboarding_tickets_url = host("https://create-tickets.service.example/banner/create?token=");
  public static final String google_server_client_id = "YOUR_GOOGLE_SERVER_CLIENT_ID";
  public static final String pusher_key = "YOUR_PUSHER_KEY";
  public static final String ACCOUNT_TYPE = "com.calravex.calravex.account";
  public static final String PROVIDER_AUTHORITY = "com.calravex.calravex.common.provider";
  public static final String FILE_PROVIDER_AUTHORITY = "com.calravex.calravex.fileProvider";

  /**
   * The Java system property calravex.host, e.g. "http://127.0.0.1:40123", or null when unset.
   */
  public static final String HOST_OVERRIDE = System.getProperty("calravex.host");

  /**
   * Points a host URL at HOST_OVERRIDE when that is set: its scheme and host are replaced and its
   * path kept. Unset, the URL stands.
   */
  public static String host(String url) {
    String override = System.getProperty("calravex.host");
    if (override == null || override.isEmpty()) return url;
    int pathStart = url.indexOf('/', url.indexOf("://") + 3);
    return override + (pathStart < 0 ? "" : url.substring(pathStart));
  }
}
