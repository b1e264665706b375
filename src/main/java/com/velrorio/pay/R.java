package com.velrorio.pay;

public final class R {

    public static final class array {
        public static final int safe_question = 2131165184;
    }

    public static final class attr {
        public static final int Items = 2130772138;
        public static final int Names = 2130772143;
        public static final int SelectedItem = 2130772139;
        public static final int UseReflection = 2130772137;
        public static final int gridColor = 2130772347;
        public static final int lineColor = 2130772346;
        public static final int lineWidth = 2130772348;
        public static final int maxQuantity = 2130772142;
        public static final int maxTheta = 2130772140;
        public static final int minQuantity = 2130772141;
        public static final int passwordLength = 2130772349;
        public static final int passwordTransformation = 2130772350;
        public static final int passwordType = 2130772351;
        public static final int right_width = 2130772352;
        public static final int textColor = 2130772344;
        public static final int textSize = 2130772345;
    }

    public static final class color {
        public static final int bg_fif_black = 2131296267;
        public static final int border = 2131296269;
        public static final int ds_orange = 2131296308;
        public static final int gray_line = 2131296317;
        public static final int lkl_black = 2131296333;
        public static final int lkl_blue = 2131296334;
        public static final int lkl_gray = 2131296335;
        public static final int main_bg_color = 2131296336;
        public static final int main_color = 2131296337;
        public static final int main_div_color = 2131296338;
        public static final int main_header_bg_color = 2131296339;
        public static final int main_hint_color = 2131296340;
        public static final int main_lable_color = 2131296341;
        public static final int red = 2131296368;
        public static final int title_bg = 2131296382;
        public static final int white = 2131296393;
    }

    public static final class dimen {
        public static final int action_bar_height = 2131361859;
        public static final int common_font_size = 2131361863;
        public static final int dp_eighty_one = 2131361909;
        public static final int dp_fifteen = 2131361910;
        public static final int dp_fifty_five = 2131361911;
        public static final int dp_forty = 2131361912;
        public static final int dp_forty_four = 2131361913;
        public static final int dp_one_hundred = 2131361914;
        public static final int dp_seventy_five = 2131361915;
        public static final int dp_sixty_six = 2131361916;
        public static final int dp_ten = 2131361917;
        public static final int dp_thirty_five = 2131361918;
        public static final int dp_thirty_nine = 2131361919;
        public static final int dp_twenty = 2131361920;
        public static final int dp_twenty_five = 2131361921;
        public static final int height_normal = 2131361925;
        public static final int loading_dialog_content_size = 2131361935;
        public static final int loading_dialog_ds14 = 2131361936;
        public static final int loading_dialog_ds24 = 2131361937;
        public static final int loading_dialog_ds60 = 2131361938;
        public static final int loading_dialog_height = 2131361939;
        public static final int loading_dialog_width = 2131361940;
        public static final int text_activity_title = 2131361944;
        public static final int text_btn_size = 2131361945;
        public static final int text_dialog_title = 2131361946;
        public static final int text_mid_size = 2131361947;
        public static final int title_height = 2131361948;
        public static final int title_margin = 2131361949;
    }

    public static final class drawable {
        public static final int back_btn = 2130837580;
        public static final int bg_check_box = 2130837584;
        public static final int bg_check_box_agree = 2130837585;
        public static final int bg_choose_left = 2130837586;
        public static final int bg_choose_right = 2130837587;
        public static final int bg_corner_blue = 2130837598;
        public static final int bg_corner_btn_gray_little = 2130837599;
        public static final int bg_corner_btn_gray_more = 2130837600;
        public static final int bg_corner_lkl_blue = 2130837601;
        public static final int bg_corner_white = 2130837602;
        public static final int bg_corner_white_small = 2130837603;
        public static final int bg_corner_yellow = 2130837604;
        public static final int bg_radio_left_false = 2130837608;
        public static final int bg_radio_left_true = 2130837609;
        public static final int bg_radio_right_false = 2130837610;
        public static final int bg_radio_right_true = 2130837611;
        public static final int btn_bg_blue = 2130837620;
        public static final int button_jt = 2130837621;
        public static final int button_srk660px = 2130837622;
        public static final int cb_agree_checked = 2130837626;
        public static final int cb_agree_normal = 2130837627;
        public static final int choice_icon = 2130837630;
        public static final int color_rbtn_text = 2130837632;
        public static final int common_ic_back = 2130837633;
        public static final int dialog_bg = 2130837640;
        public static final int dismiss = 2130837645;
        public static final int failure = 2130837648;
        public static final int iv_explain = 2130837675;
        public static final int layer_xgmmcg660px = 2130837679;
        public static final int loading_bg = 2130837687;
        public static final int loading_indicator = 2130837688;
        public static final int nochoice_icon = 2130837693;
        public static final int success = 2130837728;
        public static final int to_right = 2130837731;
        public static final int toast_ready = 2130837732;
        public static final int toast_warning = 2130837733;
    }

    public static final class id {
        public static final int about_version_code = 2131427328;
        public static final int action_bar = 2131427459;
        public static final int action_bar_back = 2131427953;
        public static final int auto_focus = 2131427333;
        public static final int btn_commit_pay = 2131427637;
        public static final int btn_getcode = 2131427560;
        public static final int btn_login = 2131427595;
        public static final int btn_next = 2131427541;
        public static final int btn_sendCode = 2131427539;
        public static final int btn_submit = 2131427516;
        public static final int btn_sure = 2131427562;
        public static final int btn_to_login = 2131427558;
        public static final int cb_agree = 2131427514;
        public static final int cb_choose = 2131427813;
        public static final int decode = 2131427334;
        public static final int decode_failed = 2131427335;
        public static final int decode_succeeded = 2131427336;
        public static final int edt_masterID = 2131427506;
        public static final int edt_masterName = 2131427505;
        public static final int edt_masterTel = 2131427512;
        public static final int encode_failed = 2131427337;
        public static final int encode_succeeded = 2131427338;
        public static final int et_card_expdate = 2131427507;
        public static final int et_cardno = 2131427556;
        public static final int et_codeNum = 2131427540;
        public static final int et_cvn2 = 2131427508;
        public static final int et_inputOne = 2131427649;
        public static final int et_inputTwo = 2131427650;
        public static final int et_msgcode = 2131427561;
        public static final int et_phoneNum = 2131427537;
        public static final int et_pwd = 2131427563;
        public static final int et_userName = 2131427594;
        public static final int gridview = 2131427339;
        public static final int item_left = 2131427812;
        public static final int item_right = 2131427815;
        public static final int iv_dismiss = 2131427751;
        public static final int iv_explain = 2131427511;
        public static final int iv_right = 2131427798;
        public static final int iv_success = 2131427731;
        public static final int launch_product_query = 2131427342;
        public static final int lly_creat = 2131427738;
        public static final int lly_main = 2131427750;
        public static final int loading_message = 2131427756;
        public static final int lv_payWay = 2131427752;
        public static final int ly = 2131427634;
        public static final int ly_Agreement = 2131427513;
        public static final int ly_addInfo = 2131427504;
        public static final int ly_phone = 2131427509;
        public static final int mWebView = 2131427633;
        public static final int numberPassword = 2131427423;
        public static final int progress_bar = 2131427755;
        public static final int quit = 2131427346;
        public static final int rb_next = 2131427740;
        public static final int rb_sure = 2131427739;
        public static final int restart_preview = 2131427348;
        public static final int return_scan_result = 2131427349;
        public static final int rly_addCard = 2131427753;
        public static final int rly_bankno = 2131427554;
        public static final int rly_change = 2131427757;
        public static final int ry_bnk_to_list = 2131427500;
        public static final int scrollview = 2131427350;
        public static final int search_book_contents_failed = 2131427351;
        public static final int search_book_contents_succeeded = 2131427352;
        public static final int split = 2131427353;
        public static final int textPassword = 2131427424;
        public static final int textVisiblePassword = 2131427425;
        public static final int textWebPassword = 2131427426;
        public static final int text_withdraw_money2 = 2131427636;
        public static final int title_content = 2131427635;
        public static final int title_right = 2131427954;
        public static final int tv_BankName = 2131427759;
        public static final int tv_bankCardName = 2131427814;
        public static final int tv_bankCardType = 2131427760;
        public static final int tv_bank_card = 2131427818;
        public static final int tv_bank_name = 2131427502;
        public static final int tv_bankno_left = 2131427555;
        public static final int tv_bankown = 2131427501;
        public static final int tv_card_type = 2131427503;
        public static final int tv_code = 2131427559;
        public static final int tv_codeNum = 2131427538;
        public static final int tv_fail = 2131427736;
        public static final int tv_failReason = 2131427737;
        public static final int tv_foot = 2131427754;
        public static final int tv_forgetPwd = 2131427765;
        public static final int tv_have_account = 2131427557;
        public static final int tv_inputTime = 2131427764;
        public static final int tv_lastNum = 2131427762;
        public static final int tv_orderNum = 2131427735;
        public static final int tv_payDes = 2131427758;
        public static final int tv_payMoney = 2131427733;
        public static final int tv_payType = 2131427734;
        public static final int tv_phoneNum = 2131427536;
        public static final int tv_phone_left = 2131427510;
        public static final int tv_protocol = 2131427515;
        public static final int tv_scuess = 2131427732;
        public static final int tv_star = 2131427761;
        public static final int tv_title = 2131427602;
        public static final int v_line = 2131427763;
        public static final int webview = 2131427357;
    }

    public static final class layout {
        public static final int activity_bind_credit_card = 2130903070;
        public static final int activity_bind_debit_card = 2130903071;
        public static final int activity_find_login_pwd = 2130903076;
        public static final int activity_input_card_no = 2130903081;
        public static final int activity_input_message_code = 2130903082;
        public static final int activity_input_paypwd = 2130903083;
        public static final int activity_login = 2130903087;
        public static final int activity_msg_login = 2130903094;
        public static final int activity_order_info = 2130903097;
        public static final int activity_register_protocol = 2130903104;
        public static final int activity_register_toast = 2130903105;
        public static final int activity_set_login_pwd = 2130903108;
        public static final int activity_set_pay_pwd = 2130903109;
        public static final int aty_failure = 2130903122;
        public static final int aty_success = 2130903123;
        public static final int dialog_choose_pay_way = 2130903136;
        public static final int dialog_loading = 2130903137;
        public static final int dialog_pwd_card = 2130903138;
        public static final int item_bank_card = 2130903152;
        public static final int item_pay_bankcard = 2130903154;
        public static final int title = 2130903218;
    }

    public static final class string {
        public static final int ASTERISK = 2131558400;
        public static final int BANK_CARD = 2131558401;
        public static final int CHOOSE_PAY_TYPE = 2131558402;
        public static final int CREAT_USER = 2131558403;
        public static final int DELETE = 2131558404;
        public static final int ERROR_ANSWER_NULL = 2131558405;
        public static final int ERROR_CODE_LENGTH = 2131558406;
        public static final int ERROR_CONFIRM_NEW_PASS_LENGTH = 2131558407;
        public static final int ERROR_CONFIRM_NEW_PASS_NULL = 2131558408;
        public static final int ERROR_MOB_LENGTH = 2131558409;
        public static final int ERROR_NEW_PASS_LENGTH = 2131558410;
        public static final int ERROR_NEW_PASS_NULL = 2131558411;
        public static final int ERROR_PASS_MATCH = 2131558412;
        public static final int ERROR_PWD_ILLEGAL = 2131558413;
        public static final int FORGET_PWD = 2131558414;
        public static final int MERCHANT_CODE = 2131558415;
        public static final int MERCHANT_NAME = 2131558416;
        public static final int ORDER_DATA = 2131558417;
        public static final int ORDER_NUMBER = 2131558418;
        public static final int PAY_MONEY = 2131558419;
        public static final int PAY_TYPE = 2131558420;
        public static final int Q_FATHER_BORN = 2131558421;
        public static final int Q_ME_BORN = 2131558422;
        public static final int Q_MOTHER_BORN = 2131558423;
        public static final int Q_MY_FRIEND = 2131558424;
        public static final int Q_MY_TEACHER = 2131558425;
        public static final int Q_SCHOOL_NM = 2131558426;
        public static final int SEND_CODE_SUCCESS = 2131558427;
        public static final int SURE_PAY = 2131558428;
        public static final int USE_NEW_BANK_CARD = 2131558429;
        public static final int YUAN = 2131558430;
        public static final int agree = 2131558456;
        public static final int cancel = 2131558481;
        public static final int check_memory_card = 2131558501;
        public static final int check_net = 2131558502;
        public static final int crash_toast = 2131558531;
        public static final int credit = 2131558532;
        public static final int debit = 2131558538;
        public static final int effective_term = 2131558552;
        public static final int hint_mobile = 2131558572;
        public static final int hint_nm = 2131558573;
        public static final int internet_set = 2131558586;
        public static final int mobile = 2131558607;
        public static final int name = 2131558618;
        public static final int no_internet = 2131558631;
        public static final int please_check_memory_card = 2131558692;
        public static final int setting = 2131558738;
        public static final int sure = 2131558757;
        public static final int title_add_bank = 2131558761;
        public static final int title_choose_bank = 2131558762;
        public static final int tv_protocol_quick_symbol = 2131558768;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131624288;
        public static final int Common_TextView = 2131624079;
        public static final int DialogLoading = 2131624080;
        public static final int GridPasswordView = 2131624081;
        public static final int GridPasswordView_Divider = 2131624082;
        public static final int GridPasswordView_EditText = 2131624083;
        public static final int GridPasswordView_TextView = 2131624084;
        public static final int title_style = 2131624286;
        public static final int toast_dialog = 2131624287;
    }

    public static final class styleable {
        public static final int Carousel_Items = 3;
        public static final int Carousel_Names = 8;
        public static final int Carousel_SelectedItem = 4;
        public static final int Carousel_UseReflection = 2;
        public static final int Carousel_android_animationDuration = 1;
        public static final int Carousel_android_gravity = 0;
        public static final int Carousel_maxQuantity = 7;
        public static final int Carousel_maxTheta = 5;
        public static final int Carousel_minQuantity = 6;
        public static final int gridPasswordView_gridColor = 3;
        public static final int gridPasswordView_lineColor = 2;
        public static final int gridPasswordView_lineWidth = 4;
        public static final int gridPasswordView_passwordLength = 5;
        public static final int gridPasswordView_passwordTransformation = 6;
        public static final int gridPasswordView_passwordType = 7;
        public static final int gridPasswordView_textColor = 0;
        public static final int gridPasswordView_textSize = 1;
        public static final int[] Carousel = {16842927, 16843026, R.attr.UseReflection, R.attr.Items, R.attr.SelectedItem, R.attr.maxTheta, R.attr.minQuantity, R.attr.maxQuantity, R.attr.Names};
        public static final int[] gridPasswordView = {R.attr.textColor, R.attr.textSize, R.attr.lineColor, R.attr.gridColor, R.attr.lineWidth, R.attr.passwordLength, R.attr.passwordTransformation, R.attr.passwordType};
        public static final int[] swipelistviewstyle = {R.attr.right_width};
        public static final int swipelistviewstyle_right_width = 0;
    }
}
