/**
 * Settings read from the JAD by BallMidlet.readConfig and used by the screens.
 */
public class ConfigValue {
    public static String AppVer;
    public static String VenderName;
    public static String AppName;
    public static String SmId;
    public static String OnOffPath;
    public static String isOFi;
    public static String Zid;
    public static String innerID;
    /**
     * WwwPath is the URL HTTPPost.HttpByPost opens, so it must be set before that call.
     */
    public static String WwwPath;
    public static int SmIdint;
}
