package com.zentalix.breederworks.launcher;

public final class R {
  private R() {}

  public static final class drawable {
    public static int app_icon = 0x7f070077;

    public static int app_logo = 0x7f070078;

    public static int ic_launcher_background = 0x7f070092;

    public static int ic_launcher_foreground = 0x7f070093;

    public static int splash_background = 0x7f0700e4;

    private drawable() {}
  }

  public static final class id {
    public static int adminButton = 0x7f080047;

    public static int appIcon = 0x7f080051;

    public static int appName = 0x7f080052;

    public static int appStatus = 0x7f080053;

    public static int appsContainer = 0x7f080054;

    public static int appsRecyclerView = 0x7f080055;

    public static int appsTitle = 0x7f080056;

    public static int developerModeSwitch = 0x7f08009c;

    public static int emailEditText = 0x7f0800b6;

    public static int emailInputLayout = 0x7f0800b7;

    public static int fragmentContainer = 0x7f0800ce;

    public static int loginButton = 0x7f0800fc;

    public static int loginContainer = 0x7f0800fd;

    public static int loginProgress = 0x7f0800fe;

    public static int loginSubtitle = 0x7f0800ff;

    public static int loginTitle = 0x7f080100;

    public static int noAppsMessage = 0x7f080147;

    public static int passwordEditText = 0x7f08016a;

    public static int passwordInputLayout = 0x7f08016b;

    public static int progressBar = 0x7f080176;

    public static int settingsButton = 0x7f08019b;

    public static int themeSpinner = 0x7f0801e0;

    public static int titleBar = 0x7f0801e3;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 0x7f0b001c;

    public static int fragment_admin = 0x7f0b002d;

    public static int fragment_settings = 0x7f0b002e;

    public static int item_app = 0x7f0b0031;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_round = 0x7f0d0001;

    private mipmap() {}
  }

  public static final class string {
    public static int app_association = 0x7f0f001c;

    public static int app_kennel = 0x7f0f001d;

    public static int app_name = 0x7f0f001e;

    public static int app_not_installed = 0x7f0f001f;

    public static int app_office = 0x7f0f0020;

    public static int app_operations = 0x7f0f0021;

    public static int app_short_name = 0x7f0f0022;

    public static int app_store = 0x7f0f0023;

    public static int apps_title = 0x7f0f0025;

    public static int email_hint = 0x7f0f0037;

    public static int install_app = 0x7f0f003f;

    public static int launch_app = 0x7f0f0041;

    public static int login_button = 0x7f0f0042;

    public static int login_subtitle = 0x7f0f0043;

    public static int login_title = 0x7f0f0044;

    public static int no_permissions = 0x7f0f00a9;

    public static int no_permissions_message = 0x7f0f00aa;

    public static int password_hint = 0x7f0f00ab;

    private string() {}
  }

  public static final class style {
    public static int Theme_BreederWorksLauncher = 0x7f100221;

    public static int Theme_BreederWorksLauncherBlue = 0x7f100223;

    public static int Theme_BreederWorksLauncherDark = 0x7f100224;

    public static int Theme_BreederWorksLauncherGreen = 0x7f100225;

    public static int Theme_BreederWorksLauncherViolet = 0x7f100226;

    public static int Theme_BreederWorksLauncher_Splash = 0x7f100222;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f120000;

    private xml() {}
  }
}
