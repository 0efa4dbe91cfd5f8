package com.syterio.urtc;

public final class R {

    private R() {
    }

    public static final class id {
        public static int Name = 2131230727;
        public static int autoCompleteTextView = 2131230808;
        public static int back = 2131230811;
        public static int blanklinear = 2131230817;
        public static int branch = 2131230824;
        public static int branchaddress = 2131230825;
        public static int branchcontact = 2131230826;
        public static int branchcount = 2131230827;
        public static int btn_register = 2131230828;
        public static int cancel = 2131230832;
        public static int chalandate = 2131230843;
        public static int consignee = 2131230856;
        public static int consignor = 2131230857;
        public static int consinumber = 2131230858;
        public static int contact = 2131230860;
        public static int docketdate = 2131230895;
        public static int docketno = 2131230896;
        public static int dot_progress_bar = 2131230897;
        public static int download = 2131230898;
        public static int et_address = 2131230920;
        public static int et_branch = 2131230921;
        public static int et_branchaddress = 2131230922;
        public static int et_chalandate = 2131230923;
        public static int et_consignee = 2131230924;
        public static int et_consignernumber = 2131230925;
        public static int et_consignor = 2131230926;
        public static int et_contain = 2131230927;
        public static int et_docketdate = 2131230928;
        public static int et_email = 2131230929;
        public static int et_from = 2131230930;
        public static int et_lrno = 2131230931;
        public static int et_lrtype = 2131230932;
        public static int et_mobile = 2131230933;
        public static int et_name = 2131230934;
        public static int et_packages = 2131230935;
        public static int et_packet = 2131230936;
        public static int et_remark = 2131230937;
        public static int et_to = 2131230938;
        public static int et_vehicleno = 2131230939;
        public static int et_weight = 2131230940;
        public static int feedback = 2131230945;
        public static int frame = 2131230960;
        public static int from = 2131230961;
        public static int full_screen_container = 2131230963;
        public static int horidest = 2131230978;
        public static int horilinear = 2131230979;
        public static int img1 = 2131230989;
        public static int img2 = 2131230990;
        public static int img3 = 2131230991;
        public static int imgBranch = 2131230992;
        public static int imgCall = 2131230993;
        public static int imgContact = 2131230994;
        public static int imgEmail = 2131230995;
        public static int imgFeedback = 2131230996;
        public static int imgPickUp = 2131230997;
        public static int imgService = 2131230998;
        public static int imgTrack = 2131230999;
        public static int img_back = 2131231000;
        public static int l_first = 2131231011;
        public static int l_four = 2131231012;
        public static int l_second = 2131231013;
        public static int l_third = 2131231014;
        public static int layout = 2131231016;
        public static int linear = 2131231023;
        public static int linearshare = 2131231024;
        public static int ll_top = 2131231027;
        public static int ll_toplogin = 2131231028;
        public static int lrlayout = 2131231029;
        public static int lrtype = 2131231030;
        public static int mapDriver = 2131231032;
        public static int packet = 2131231132;
        public static int pickup = 2131231143;
        public static int pinview = 2131231145;
        public static int resultdes = 2131231155;
        public static int resultlinear = 2131231156;
        public static int resultlrlayour = 2131231157;
        public static int s1 = 2131231165;
        public static int s2 = 2131231166;
        public static int s3 = 2131231167;
        public static int s4 = 2131231168;
        public static int service = 2131231193;
        public static int share = 2131231194;
        public static int spinner = 2131231212;
        public static int spinnerdata = 2131231213;
        public static int spintext = 2131231214;
        public static int status = 2131231231;
        public static int submit = 2131231235;
        public static int text1 = 2131231254;
        public static int text2 = 2131231255;
        public static int text3 = 2131231256;
        public static int textBranch = 2131231257;
        public static int textContact = 2131231258;
        public static int textFeedback = 2131231260;
        public static int textPickUp = 2131231261;
        public static int textSettings = 2131231262;
        public static int textTrack = 2131231267;
        public static int title = 2131231278;
        public static int titleR = 2131231280;
        public static int titleS = 2131231281;
        public static int titleService = 2131231282;
        public static int to = 2131231284;
        public static int track = 2131231289;
        public static int trackyourlr = 2131231290;
        public static int tv_delivereddate = 2131231299;
        public static int tvs = 2131231300;
        public static int txt_address = 2131231301;
        public static int txt_contain = 2131231302;
        public static int txt_email = 2131231303;
        public static int txt_from = 2131231304;
        public static int txt_lr = 2131231305;
        public static int txt_lrno = 2131231306;
        public static int txt_mobile = 2131231307;
        public static int txt_name = 2131231308;
        public static int txt_packages = 2131231309;
        public static int txt_rate = 2131231310;
        public static int txt_skip = 2131231311;
        public static int txt_sta = 2131231312;
        public static int txt_to = 2131231313;
        public static int txt_weight = 2131231314;
        public static int vehicleno = 2131231320;
        public static int weight = 2131231330;
        public static int welcome = 2131231331;

        private id() {
        }
    }

    public static final class drawable {
        public static int border = 2131165306;
        public static int btnbg = 2131165315;
        public static int edit_border = 2131165340;
        public static int edtbg = 2131165341;
        public static int ic_launcher_background = 2131165348;
        public static int ic_launcher_foreground = 2131165349;
        public static int imgexit = 2131165358;
        public static int imghome = 2131165359;
        public static int imglrquery = 2131165360;
        public static int imgsplash = 2131165361;
        public static int roundlogo = 2131165434;

        private drawable() {
        }
    }

    public static final class string {
        public static int address = 2131689499;
        public static int app_name = 2131689501;
        public static int branchaddress = 2131689509;
        public static int branchcode = 2131689510;
        public static int chalandate = 2131689511;
        public static int consignee = 2131689534;
        public static int consignor = 2131689535;
        public static int contain = 2131689536;
        public static int data = 2131689537;
        public static int delivertitle = 2131689538;
        public static int destination = 2131689539;
        public static int docketdate = 2131689540;
        public static int docketno = 2131689541;
        public static int email = 2131689542;
        public static int feedbacktitle = 2131689548;
        public static int from = 2131689549;
        public static int locationtrackertitle = 2131689553;
        public static int lr = 2131689554;
        public static int lrno = 2131689555;
        public static int lrtype = 2131689556;
        public static int mobile = 2131689595;
        public static int name = 2131689658;
        public static int note = 2131689659;
        public static int optiontitle = 2131689660;
        public static int pack = 2131689661;
        public static int packet = 2131689662;
        public static int partyinvoice = 2131689663;
        public static int phone = 2131689669;
        public static int pickuptitle = 2131689670;
        public static int rate = 2131689671;
        public static int remark = 2131689672;
        public static int resulttitle = 2131689673;
        public static int status = 2131689680;
        public static int to = 2131689682;
        public static int vehicle = 2131689683;
        public static int weight = 2131689684;
        public static int weightdata = 2131689685;
        public static int your_extra_text = 2131689686;

        private string() {
        }
    }

    public static final class layout {
        public static int activity_delivery = 2131427356;
        public static int activity_feedback = 2131427357;
        public static int activity_location_tracker = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_map = 2131427360;
        public static int activity_mobile = 2131427361;
        public static int activity_option = 2131427362;
        public static int activity_otp = 2131427363;
        public static int activity_pickup = 2131427364;
        public static int activity_result = 2131427365;
        public static int activity_result2 = 2131427366;
        public static int activity_settings = 2131427367;
        public static int categoryidlist = 2131427368;
        public static int listdataview = 2131427385;

        private layout() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131755019;

        private style() {
        }
    }

    public static final class mipmap {
        public static int back = 2131558400;
        public static int bg = 2131558401;
        public static int bg_branch = 2131558402;
        public static int bg_contact = 2131558403;
        public static int bg_feedback = 2131558404;
        public static int bg_pickup = 2131558405;
        public static int bg_service = 2131558406;
        public static int bg_track = 2131558407;
        public static int cancel = 2131558408;
        public static int dowload = 2131558409;
        public static int ftl = 2131558410;
        public static int ic_all_branches = 2131558411;
        public static int ic_branch = 2131558412;
        public static int ic_contact = 2131558413;
        public static int ic_feedback = 2131558414;
        public static int ic_launcher = 2131558415;
        public static int ic_launcher_round = 2131558416;
        public static int ic_pickup = 2131558417;
        public static int ic_service = 2131558418;
        public static int ic_track = 2131558419;
        public static int location_tracker = 2131558420;
        public static int logo = 2131558421;
        public static int mail = 2131558422;
        public static int mobile = 2131558423;
        public static int parcel = 2131558424;
        public static int part_load = 2131558425;
        public static int powered_by = 2131558426;
        public static int register = 2131558427;
        public static int send = 2131558428;
        public static int send_inq = 2131558429;
        public static int share = 2131558430;
        public static int submit = 2131558431;
        public static int submitlr = 2131558432;
        public static int topbar = 2131558433;
        public static int track = 2131558434;
        public static int track_droid = 2131558435;
        public static int web = 2131558436;

        private mipmap() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131886080;

        private xml() {
        }
    }

    public static final class color {
        public static int back = 2131034155;
        public static int branch = 2131034185;
        public static int color1 = 2131034208;
        public static int color2 = 2131034209;
        public static int color3 = 2131034210;
        public static int colorAccent = 2131034211;
        public static int colorPrimary = 2131034212;
        public static int colorPrimaryDark = 2131034213;
        public static int contact = 2131034225;
        public static int feedback = 2131034312;
        public static int pickup = 2131035037;
        public static int resulttextcolor = 2131035088;
        public static int service = 2131035095;
        public static int textcolor = 2131035116;
        public static int tracklr = 2131035119;
        public static int transwhite = 2131035120;
        public static int white = 2131035121;

        private color() {
        }
    }
}
