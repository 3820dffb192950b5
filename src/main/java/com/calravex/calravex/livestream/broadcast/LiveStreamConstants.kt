package com.calravex.calravex.livestream.broadcast

/**
 * Package-wide constants relating to fetching an Agora token and navigating broadcast screens.
 *
 * @const PERMISSION_REQ_ID  A permission request id used to ensure later checks on permissions
 *                           requested can be assessed
 */
const val PERMISSION_REQ_ID = 0x62

/**
 * Package-wide constants relating to fetching an Agora token and navigating broadcast screens.
 *
 * @const BUNDLE_KEY_LIVE_STREAM_NAME       The key used to fetch and pass the stream's name
 * @const BUNDLE_KEY_LIVE_STREAM_SUBTITLE   The key used to fetch and pass the stream's subtitle
 * @const BUNDLE_KEY_LIVE_STREAM_UID        The key used to fetch and pass UID used by Agora
 * @const BUNDLE_KEY_LIVE_STREAM_CHANNEL_ID The key used to fetch and pass an event's channel ID
 *                                          for requesting a token
 * @const BUNDLE_KEY_LIVE_STREAM_TOKEN      The key used to fetch and pass a stream token
 */
const val BUNDLE_KEY_LIVE_STREAM_TITLE = "live_stream_name_key"
/**
 * Each value is matched as an exact string when read back, so the screen that stores an entry and
 * the one that reads it must use the same constant.
 */
const val BUNDLE_KEY_LIVE_STREAM_SUBTITLE = "live_stream_calendar_name_key"
const val BUNDLE_KEY_LIVE_STREAM_UID = "live_stream_uid_key"
/**
 * This has the same string as BUNDLE_KEY_LIVE_STREAM_TITLE, so both constants address one Bundle
 * entry and putting either replaces the other.
 */
const val BUNDLE_KEY_LIVE_STREAM_NAME = "live_stream_name_key"
const val BUNDLE_KEY_LIVE_STREAM_CHANNEL_ID = "live_stream_channel_name_key"
const val BUNDLE_KEY_LIVE_STREAM_TOKEN = "live_stream_token_key"
const val BUNDLE_KEY_LIVE_STREAM_UID_LIST = "live_stream_uid_list_key"

/**
 * Package-wide constants relating to UI within a broadcast screen.
 *
 * @const APPBAR_FULLSCREEN_DELAY   The duration between user interactions on the broadcast screen
 *                                  where we automatically hide / show the app bar (in millis)
 */
const val APPBAR_FULLSCREEN_DELAY = 1000L * 10
