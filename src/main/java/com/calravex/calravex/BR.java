/*
 * Maps each bindable property or layout variable name to a small integer id. Data binding uses
 * that id as the key when it sets a variable or reports which property changed. The ids run from 0
 * to 60 with no gaps or repeats, so each name has exactly one number.
 */
package com.calravex.calravex;

public class BR {
  /**
   * Id 0 stands for a change to every property at once, so notifying with it makes bound views
   * refresh all of their expressions.
   */
  public static final int _all = 0;

  /**
   * Named ids begin at 1, and a value outside 0 to 60 matches no name here.
   */
  public static final int eventDetailsListener = 1;

  public static final int muteChatThread = 2;

  public static final int listener = 3;

  public static final int documentBtnListener = 4;

  public static final int formattedTime = 5;

  public static final int createEventEnabled = 6;

  public static final int view = 7;

  public static final int userSettingsListener = 8;

  public static final int zone = 9;

  public static final int formattedDate = 10;

  public static final int contact = 11;

  public static final int mediaItem = 12;

  public static final int model = 13;

  public static final int tag = 14;

  public static final int text = 15;

  public static final int id = 16;

  public static final int item = 17;

  public static final int isPlaying = 18;

  public static final int offset = 19;

  public static final int resource = 20;

  public static final int list = 21;

  public static final int videoAttachment = 22;

  public static final int tags = 23;

  public static final int isLoading = 24;

  public static final int showChat = 25;

  public static final int eventData = 26;

  public static final int mediaBtnListener = 27;

  /**
   * viewModel, listViewModel and itemViewModel are separate ids, so a layout must set the exact
   * variable it declares.
   */
  public static final int viewModel = 28;

  public static final int interval = 29;

  public static final int position = 30;

  public static final int shortName = 31;

  public static final int actions = 32;

  public static final int dateTime = 33;

  public static final int color = 34;

  public static final int activity = 35;

  public static final int liveStreamUiListener = 36;

  public static final int isBannerVisible = 37;

  public static final int textItem = 38;

  public static final int loadingState = 39;

  public static final int showEmptyStatePlaceholder = 40;

  public static final int title = 41;

  public static final int baseActivity = 42;

  public static final int itemText = 43;

  public static final int listViewModel = 44;

  public static final int textBtnListener = 45;

  public static final int uid = 46;

  public static final int streamGridListener = 47;

  public static final int itemViewModel = 48;

  public static final int clickListener = 49;

  public static final int webViewLoaded = 50;

  public static final int buttonBtnListener = 51;

  public static final int prettyPrint = 52;

  public static final int twitterBtnListener = 53;

  public static final int fabListener = 54;

  public static final int streamName = 55;

  public static final int searchHint = 56;

  public static final int fragment = 57;

  public static final int viewStreamListener = 58;

  /**
   * The last two ids, 59 and 60, close the range, so the count of ids, including _all, is 61.
   */
  public static final int location = 59;

  public static final int profileSettingsListener = 60;
}
