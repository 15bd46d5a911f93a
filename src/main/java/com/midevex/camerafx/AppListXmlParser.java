/*
 * Downloads an XML catalog and pull-parses it into MainActivity.appList, the static list that the
 * click listeners read. An apps start tag replaces that list with an empty one. Each app start tag
 * begins a new AppInfo, and its image, name and url children fill it in; the image is fetched over
 * HTTP on the same thread. The app end tag appends the entry. Parsing stops at the end of the
 * document or at the closing apps tag. Exceptions from the connection and the parser are caught
 * and logged inside the method.
 */
package com.midevex.camerafx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppListXmlParser {
    private XmlPullParserFactory parserFactory;
    private XmlPullParser        parser;
    private String               appsTag;
    private String               appTag;
    private String               imageTag;
    private String               nameTag;
    private String               urlTag;
    private AppInfo              currentApp;
    private String               tagName;
    private InputStreamReader    reader;
    private URL                  url;
    private URLConnection        connection;
    private int                  eventType;
    private boolean              done = false;

    /**
     * Fetches and decodes one image over HTTP on the calling thread. An IOException is printed and
     * yields null, and decodeStream also returns null for data it cannot decode.
     */
    private static Bitmap loadBitmap(final String url) {
        Bitmap bitmap;

        try {
           HttpURLConnection connection = (HttpURLConnection) (new URL(url)).openConnection();
           connection.setDoInput(true);
           connection.connect();
           InputStream in = connection.getInputStream();
           bitmap = BitmapFactory.decodeStream(in);
           in.close();
           connection.disconnect();
        } catch (IOException err) {
           err.printStackTrace();
           bitmap = null;
        } 

        return bitmap;
     }
  
     public final void parseXmlData(final String url) {
        try {
           // Tag names are compared case-insensitively below, so "App" and "APP" also match.
           appsTag = "apps";
           appTag = "app";
           imageTag = "image";
           nameTag = "name";
           urlTag = "url";

           Log.i("Parsing:", "Connecting to website");
           parserFactory = XmlPullParserFactory.newInstance();
           // With namespace processing on, getName returns the local name without any prefix, so
           // prefixed tags still match.
           parserFactory.setNamespaceAware(true);
           parser = parserFactory.newPullParser();
           this.url = new URL(url);
           connection = this.url.openConnection();
           // Caching is off, so each call fetches the current catalog. The 30-second limit covers
           // only the connect step.
           connection.setUseCaches(false);
           connection.setConnectTimeout(30000);
           reader = new InputStreamReader(connection.getInputStream());
           parser.setInput(reader);
           Log.i("Parsing:", "start parsing");
           // The loop ends at the end of the document or once the closing apps tag sets done, so
           // nothing after that tag is read.
           for(eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT && !done; eventType = parser.next()) {
               switch (eventType) {
                   case XmlPullParser.START_TAG:
                       try {
                           tagName = parser.getName();
                           if (tagName.equalsIgnoreCase(appsTag)) {
                               // At the apps tag a new list replaces the shared one, so the
                               // listeners see it empty until entries are appended.
                               MainActivity.appList = new ArrayList<AppInfo>();
                           } else if (tagName.equalsIgnoreCase(appTag)) {
                               currentApp = new AppInfo();
                           } else if (tagName.equalsIgnoreCase(imageTag)) {
                               // nextText reads the element's text and moves the parser to the
                               // matching end tag. The image download finishes before parsing
                               // continues.
                               currentApp.setImage(loadBitmap(parser.nextText()));
                           } else if (tagName.equalsIgnoreCase(nameTag)) {
                               currentApp.setAppName(parser.nextText());
                           } else if (tagName.equalsIgnoreCase(urlTag)) {
                               currentApp.setAppUrl(parser.nextText());
                           }
                       } catch (Exception err) {
                           // Recovery depends on the tag: apps and app get fresh objects, image
                           // gets a null bitmap, and name and url try reading their text again.
                           // For apps, the break leaves the switch before the log call.
                           if (tagName.equalsIgnoreCase(appsTag)) {
                               MainActivity.appList = new ArrayList<AppInfo>();
                               break;
                           }
                           if (tagName.equalsIgnoreCase(appTag)) {
                               currentApp = new AppInfo();
                           } else if (tagName.equalsIgnoreCase(imageTag)) {
                               currentApp.setImage(null);
                           } else if (tagName.equalsIgnoreCase(nameTag)) {
                               currentApp.setAppName(parser.nextText());
                           } else if (tagName.equalsIgnoreCase(urlTag)) {
                               currentApp.setAppUrl(parser.nextText());
                           }
                           Log.e("Exception in parsing data", err.getMessage());
                       }
                       break;
                   case XmlPullParser.END_TAG:
                       // If the end tag reports no name, the previous tagName is kept.
                       if (parser.getName() != null) {
                           tagName = parser.getName();
                       }
                       if (tagName.equalsIgnoreCase(appTag)) {
                           // An entry is appended only at its own end tag, after all of its
                           // children are read. The list must already exist from the apps start
                           // tag.
                           MainActivity.appList.add(currentApp);
                           currentApp = null;
                           Log.i("Parsing:", String.valueOf(MainActivity.appList.size()));
                       } else if (tagName.equalsIgnoreCase(appsTag)) {
                           done = true;
                       }
                   // END_TAG runs on into default, which only breaks.
                   default:
                       break;
               }
           }
           Log.i("Parsing:", "end parsing");
           Log.i("List size:", String.valueOf(MainActivity.appList.size()));
        } catch (Exception err) {
           Log.i("Parsing:", "exception in parsing");
           Log.e("in XMLDataParse", err.getMessage());
        } finally {
           // Closing the reader closes the connection's stream.
           if (reader != null) {
              try {
                 reader.close();
              } catch (IOException err) {
                 err.printStackTrace();
              }
           }
        }

    }
}
