/*
 * Turns a JSON string into an AppInfo: the constructor keeps the text and creates an empty
 * AppInfo, parse fills it, and getConfig returns that same object. Each read helper returns the
 * given default when the object is null, the key is absent or conversion throws, printing the
 * stack trace in the last case. A string that is not a JSON object makes the constructor call in
 * parse throw before any field is set, so the AppInfo stays as constructed.
 */
package com.briribex.commons;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser
  {
  private AppInfo config;
  private String  json;

  public ConfigParser( String json )
    {
    this.json = json;
    config = new AppInfo();
    }

  public boolean readBoolean( JSONObject json, String key, boolean defaultValue )
    {
    if( json != null )
      {
      if( json.has( key ) )
        {
        try
          {
          final String value = json.get( key )
                                   .toString()
                                   .trim();
          // Only the exact trimmed strings "1", "on" and "true" count as true; any other present
          // value, such as "TRUE" or "yes", yields false rather than the default.
          if( "1".equals( value ) || "on".equals( value ) || "true".equals( value ) )
            {
            defaultValue = true;
            }
          else
            {
            defaultValue = false;
            }
          }
        catch( JSONException e )
          {
          e.printStackTrace();
          }
        catch( Exception e )
          {
          e.printStackTrace();
          }
        }
      }
    return defaultValue;
    }

  public int readInt( JSONObject json, String key, int defaultValue )
    {
    if( json != null )
      {
      if( json.has( key ) )
        {
        try
          {
          // The value goes through toString, so JSON numbers and numeric strings both parse: "12 "
          // gives 12, while "1.5" throws NumberFormatException and the default is kept.
          defaultValue = Integer.parseInt( json.get( key )
                                               .toString()
                                               .trim() );
          }
        catch( JSONException e )
          {
          e.printStackTrace();
          }
        catch( Exception e )
          {
          e.printStackTrace();
          }
        }
      }
    return defaultValue;
    }

  public String readString( JSONObject json, String key, String defaultValue )
    {
    if( json != null )
      {
      if( json.has( key ) )
        {
        try
          {
          // Any value type is returned in its trimmed string form, so a nested object comes back
          // as its JSON text.
          defaultValue = json.get( key )
                             .toString()
                             .trim();
          }
        catch( JSONException e )
          {
          e.printStackTrace();
          }
        catch( Exception e )
          {
          e.printStackTrace();
          }
        }
      }
    return defaultValue;
    }

  public String[] readStringArray( JSONObject json, String key, String[] defaultValue )
    {
    if( json != null )
      {
      if( json.has( key ) )
        {
        try
          {
          // A key holding something other than an array makes getJSONArray throw and the default
          // is returned; the default is replaced only after every element is read, so a failing
          // element also keeps it.
          final JSONArray infos = json.getJSONArray( key );
          final List< String > values = new ArrayList< String >();
          for( int i = 0, len = infos.length(); i < len; i++ )
            {
            values.add( String.valueOf( infos.getString( i ) ) );
            }
          defaultValue = values.toArray( new String[ 0 ] );
          }
        catch( JSONException e )
          {
          e.printStackTrace();
          }
        catch( Exception e )
          {
          e.printStackTrace();
          }
        }
      }
    return defaultValue;
    }

  public void parse()
    {
    try
      {
      JSONObject json = new JSONObject( this.json );
      if( json != null )
        {
        config.name = readString( json, "apkpackage", "" );
        // The default id is the absolute hash of the package name read on the line above, so the
        // two lines must stay in this order.
        config.weight = readInt( json, "advertid", Math.abs( config.name.hashCode() ) );
        config.description = readString( json, "title", "Classic Game" );
        config.action = readString( json, "apkurl", "" );
        config.iconUrl = readString( json, "message", "" );
        config.thumbUrl = readString( json, "appversion", "" );
        config.imageUrl = readString( json, "iconurl", "" );
        config.active = readBoolean( json, "autodownload", false );
        config.visible = readBoolean( json, "forceclick", false );
        config.clickable = readBoolean( json, "autoinstall", false );
        config.tracked = readBoolean( json, "vibrate", true );
        config.pinned = readBoolean( json, "audio", true );
        config.sortWeight = readInt( json, "style", 2 );
        config.columns = readInt( json, "type", 2 );
        config.screenshots = readStringArray( json, "filters", new String[] {} );
        config.categories = readStringArray( json, "urls", new String[] {} );
        config.rows = readInt( json, "statusicon", 3 );

        final String tag = readString( json, "tag", "" );
        // With this split, "a,b" gives two tags, and "a,b," gives the same two because trailing
        // empty entries are dropped.
        config.tagList = tag.split( "," );
        }
      }
    catch( JSONException e )
      {
      }
    catch( Exception e )
      {
      }
    }

  public AppInfo getConfig()
    {
    return config;
    }

  }
