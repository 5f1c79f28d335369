/*
 * Builds the client's server endpoint URLs once, when the class is first initialized. The static
 * block asks FileUtils.parseServerConfig for a server list read from a fixed path on external
 * storage. It sets two private base addresses from that list, or from built-in defaults when the
 * call returns null. Every public URL constant below is then formed by concatenating one base with
 * an action name. Only UPLOAD_PICTURE and DOUBLE11_BANNER use the picture base; all the others use
 * the web base. Because the bases are set only in the static block, changing the config file has
 * no effect until the class is loaded again in a new process. Many constants end in "?", so
 * callers append their query parameters directly.
 */
package com.ralvevel.attired.common;

import com.ralvevel.attired.util.FileUtils;

/**
 * @note 用于管理申明的常量
 */
public class Constant {

	/**
	 * These three fields are initialized with compile-time constant strings. The compiler
	 * therefore copies their values into any class that reads them. After a change here, the
	 * classes that use them must be recompiled to see the new value.
	 */
	public static final String COL_PICTURE = "";
	public static final String FIGURE_ICON = "";
	public static final String USER_ICON = ""; // 用户默认头像图标

	/**
	 * 加载Server 配置文件
	 */
	private static final String path = "/sdcard/attired/test.txt";

	/**
	 * This base is non-final and private. Because of that, every URL built from it below is
	 * computed at class initialization rather than inlined as a constant. The field is declared
	 * before the static block, and Java runs static initializers in the order they appear in the
	 * source. So this "= null" runs first, and the block then overwrites it. The value is only
	 * read while the URL constants below are being initialized.
	 */
	private static String IP = null;
	/**
	 * This base address is used for image upload and static picture paths. It is filled in the
	 * same static block as IP. Only UPLOAD_PICTURE and DOUBLE11_BANNER read it.
	 */
	private static String PICTURE_IP = null;

	static {
		// The static block must stay above every URL constant that uses IP or PICTURE_IP. Java
		// runs static initializers in source order. If the block were moved below the constants,
		// they would be built while the bases are still null. String concatenation would then turn
		// null into the text "null", producing paths such as "nullFigureAction_addFigure.action?".
		// The config file path used here is fixed and cannot be overridden at runtime.
		String[] servers = FileUtils.parseServerConfig(path);
		// A null result is the only case that selects the defaults. A non-null array is used as
		// given, so it must hold at least two entries. With fewer, reading index 1 throws
		// ArrayIndexOutOfBoundsException during class initialization. That surfaces as
		// ExceptionInInitializerError on first use of Constant, and later accesses to the class
		// then fail with NoClassDefFoundError.
		if(null !=servers){
			// Index 0 becomes the web base for almost every endpoint below. The constants append
			// action names with no separator, so this value should end with "/". For example, a
			// base ending in "/dressup/" plus "FigureAction_addFigure.action?" gives a path ending
			// in "/dressup/FigureAction_addFigure.action?". Without the trailing slash, the action
			// name would be glued onto the last path segment.
			IP = servers[0];
			// Index 1 becomes the picture base. It needs the same trailing slash as index 0
			// because UPLOAD_PICTURE and DOUBLE11_BANNER append to it directly. Any array entries
			// beyond index 1 are ignored.
			PICTURE_IP = servers[1];
		}else {
			// This fallback is used whenever the config parse returns null. It ends in "/" so that
			// each action name appended below forms a valid path segment. Any replacement value
			// must keep that trailing slash for the same reason.
			IP = "http://web.wardrobe.example/dressup/";// 默认WEB 地址
			// This fallback picture base ends in "/" for the same reason as the web default. With
			// it, UPLOAD_PICTURE resolves under this base, and DOUBLE11_BANNER resolves to the
			// "col_picture/double11.jpg" file beneath it.
			PICTURE_IP = "http://upload.wardrobe.example/dressup/";// 默认图片上传地址
		}
		
	}

	/**
	 * @note 第三方登陆
	 */
	public static final String THIRDPARTYLOGIN = IP
			+ "RegisterAndLoginAction_ThirdPartyLogin.action?";
	/**
	 * @note 添加角色
	 */
	public static final String ADD_FIGURE = IP
			+ "FigureAction_addFigure.action?";
	/**
	 * @note 添加搭配
	 */
	public static final String ADD_COLLOCATION = IP
			+ "CollocationAction_addcollocation.action?";
	/**
	 * @note 获取角色列表
	 */
	public static final String FIND_FIGURELIST = IP
			+ "FigureAction_findFigureList.action?";

	/**
	 * @note 获取主题搭配
	 */
	public static final String FIND_COLLOCATION_BYTYPE = IP
			+ "CollocationAction_findCollocationByType.action?";

	/**
	 * @note 品牌搭配
	 */
	public static final String FIND_COLLOCATION_BYBRAND = IP
			+ "CollocationAction_findCollocationsByBrand.action?";

	/**
	 * @note 搭配详情
	 */
	public static final String GET_COLLOCATION_BYID = IP
			+ "CollocationAction_getCollocationById.action?";

	/**
	 * @note 随机搭配
	 */
	public static final String FIND_COLLOCATION_BYRANDOM = IP
			+ "CollocationAction_findCollocationByRandom.action?";

	/**
	 * @note 获取品牌
	 */
	public static final String GET_BRANDS = IP + "BrandAction_getBrands.action?";

	/**
	 * @note 喜欢
	 */
	public static final String DO_BELIKE = IP + "BelikeAction_doBelike.action?";

	/**
	 * @param 评论
	 */
	public static final String DO_COMMENT = IP
			+ "CommentAction_doComment.action?";
	/**
	 * @param 上传角色搭配的方法
	 */
	public static final String SAVE_UPDATE_DRESS = IP
			+ "DressAction_saveOrUpdateDress.action?";
	/**
	 * @note 大咖详情
	 */
	public static final String WANT_DETAILS = IP
			+ "MessageAction_wantDetails.action?";

	/**
	 * @note 搭配喜欢列表
	 */
	public static final String MESSAGE_ATTENTION_LIST = IP
			+ "MessageAction_attentionList.action?";
	/**
	 * @note 推荐
	 */
	public static final String FIND_ATTENTION_LIST = IP
			+ "CollocationAction_findCollocationsByBelike.action?";
	/**
	 * @note 精选
	 */
	public static final String FIND_RECOMMEND_LIST = IP
			+ "CollocationAction_tuijian.action?";
	/**
	 * @note 网页专辑
	 */
	public static final String FIND_SPECIAL_LIST = IP
			+ "SpecialAction_specialList.action?";

	/**
	 * @note 通知列表
	 */
	public static final String MESSAGE_NOTICE_LIST = IP
			+ "MessageAction_noticeList.action?";

	/**
	 * @note 获取大咖数据
	 */
	public static final String GET_ADAPTATION_LIST = IP
			+ "CollocationAction_getAdaptationList.action?";
	/**
	 * @note 获取大咖数据
	 */
	public static final String GET_ADAPTATION_LIST_70 = IP
			+ "CollocationAction_getAdaptationList70.action?";
	/**
	 * @note 设置默认衣服
	 */
	public static final String SWITCH_FIGURE = IP
			+ "FigureAction_switchFigure.action?";

	/**
	 * @note 设计师请求 可接受问题列表
	 */
	public static final String COLLOCATION_LIST = IP
			+ "DesignerAction_requestQuestionList.action?";
	/**
	 * @note 设计师请求 已结束问题列表
	 */
	public static final String COLLOCATION_END_LIST = IP
			+ "DesignerAction_requestParticipateQList.action?";
	/**
	 * @note 设计师请求 已回复问题详情
	 */
	public static final String COLLOCATION_LIST_DETAIL = IP
			+ "DesignerAction_requestCollocationQuestion.action?";
	/**
	 * @note 设计师请求 已推荐问题详情
	 */
	public static final String COLLOCATION_LIST_BUYDETAIL = IP
			+ "DesignerAction_requestRecommendedQuestion.action?";
	/**
	 * @note 设计师请求 获取消息
	 */
	public static final String COLLOCATION_LIST_MESSAGE = IP
			+ "MessageAction_designerNotice.action?";
	/**
	 * @note 设计师索要 4维信息
	 */
	public static final String COLLOCATION_CLAIM_FOUR_LIMBS = IP
			+ "DesignerAction_askFourDimensional.action?";
	/**
	 * @note 设计师请求 获取消息详情
	 */
	public static final String COLLOCATION_LIST_FINGDETAIL = IP
			+ "DesignerAction_requestRecommended.action?";
	/**
	 * @note 获取评论列表
	 */
	public static final String MESSAGE_COMMENT_LIST = IP
			+ "MessageAction_CommentMessageList.action?";
	/**
	 * @note 删除评论
	 */
	public static final String MESSAGE_DELETE_COMMENT = IP
			+ "MessageAction_deleteCommentMessage.action?";
	/**
	 * @note 删除喜欢和通知拼接
	 */
	public static final String MESSAGE_DELETE_ATTENTION = IP
			+ "MessageAction_deleteAttentionMessage.action?";
	// ---------------------------------首页-----------
	/**
	 * @note 主页轮播广告
	 */
	public static final String MAIN_BANNER = IP
			+ "IndexAction_requestIndexBanner.action?";
	/**
	 * @note 今日搭配
	 */
	public static final String MAIN_COLLOCATION = IP
			+ "IndexAction_requestIndexCollocation?";
	/**
	 * @note 推荐图集
	 */
	public static final String MAIN_RECOMMENDER = IP
			+ "IndexAction_requestInexRecommender.action?";
	/**
	 * @note 给我(你)推荐
	 */
	public static final String MAIN_RECOMMENDFORME = IP
			+ "IndexAction_requestIndexRecommendForMe.action?";
	/**
	 * @note 最新搭配图集
	 */
	public static final String MAIN_NEWCOLLOCATION = IP
			+ "IndexAction_requestIndexNewCollocation?";

	/**
	 * @note 首页获进关注列表
	 */
	public static final String MAIN_ATTENTION = IP
			+ "IndexAction_requestIndexAttention?";

	/**
	 * @note 进入个人专辑页面
	 */
	public static final String PERSONAL_HOME = IP
			+ "PersonalAction_toPersonalPage.action?";
	/**
	 * @note 删除角色搭配
	 */
	public static final String DELETE_FIGURE = IP
			+ "FigureAction_deleteFigure.action?";
	/**
	 * @note 取消关注
	 */
	public static final String CANCEL_ATTENTION = IP
			+ "AttentionAction_deleteAttention.action?";
	/**
	 * @note 关注
	 */
	public static final String DO_ATTENTION = IP
			+ "AttentionAction_doAttention.action?";
	/**
	 * @note 修改个人专辑背景
	 */
	public static final String UPDATE_BACKIMAGE = IP
			+ "UserAction_updateBackImage.action?";
	/**
	 * @note 喜欢列表
	 */
	public static final String PERSONAL_TO_BELIKE_LIST = IP
			+ "PersonalAction_toBelikeList.action?";
	/**
	 * @note 删除喜欢
	 */
	public static final String PERSONAL_DELETE_BELIKE = IP
			+ "BelikeAction_deleteBelike.action?";

	/**
	 * @note 关注列表
	 */
	public static final String PERSONAL_ATTENTION_LIST = IP
			+ "PersonalAction_toAttentionPage.action?";
	/**
	 * @note 关注列表
	 */
	public static final String ATTENTION_LIST = IP
			+ "AttentionAction_AttentionList.action?";
	/**
	 * @note 收益列表
	 */
	public static final String PERSONAL_INCOME = IP
			+ "MessageAction_toIncomePage.action?";

	/**
	 * @note 钱包
	 */
	public static final String PERSONAL_WALLET = IP
			+ "MessageAction_wallet.action?";
	/**
	 * @note 消息已读（喜欢）
	 */
	public static final String ISREAD_BYID = IP
			+ "MessageAction_isReadById.action?";
	/**
	 * @note 消息已读（喜欢）
	 */
	public static final String ISREAD_BYCOLID = IP
			+ "MessageAction_isReadByColId.action?";

	/**
	 * @note 删除搭配
	 */
	public static final String DELETE_COLLOCATION_BYID = IP
			+ "CollocationAction_deleteCollocationById.action?";
	/**
	 * @note 删除评论
	 */
	public static final String DELETE_COMMENT = IP
			+ "CommentAction_deleteComment.action?";

	/**
	 * @note 删除单个角色搭配
	 */
	public static final String DELETE_DRESS = IP
			+ "DressAction_deleteDress.action?";

	/**
	 * @note 自定义品牌
	 */
	public static final String CREATE_BRAND = IP
			+ "BrandAction_addBrand.action?";
	/**
	 * @note 版本更新
	 */
	public static final String VERSION_UPDATA = IP
			+ "VersionAction_getVersion.action?";
	/**
	 * @note 版本更新
	 */
	public static final String VERSION_UPDATA_NEW = IP
			+ "VersionAction_checkVersion.action?";
	/**
	 * @note 专辑详情
	 */
	public static final String SPECIAL_DETAILS = IP
			+ "SpecialAction_findSpecialInfoById.action?";
	/**
	 * @note 专辑喜欢
	 */
	public static final String SPECIAL_DOBELIKE = IP
			+ "SpecialAction_doBelike.action?";
	/**
	 * @note 是否能返现
	 */
	public static final String ISCAN_REBATE = IP
			+ "DressAction_isCanRebate.action?";

	/**
	 * @note 获取返现链接
	 */
	public static final String GET_ITEMBYQ = IP
			+ "DressAction_getItemsByQ.action?";
	/**
	 * @note 填写支付宝账号信息
	 */
	public static final String ADD_ZHIFUBAO = IP
			+ "UserAction_addZhifubao.action?";
	/**
	 * @note 是否绑定支付宝
	 */
	public static final String IS_HAVE_ZHIFUBAO = IP
			+ "UserAction_haszhifubao.action?";

	/**
	 * @note 是否有券
	 */
	public static final String IS_HAVE_QUAN = IP + "UserAction_hasQuan.action?";
	/**
	 * @note 添加优惠券
	 */
	public static final String ADD_QUAN = IP + "UserAction_addQuan.action?";

	/**
	 * @note 双11专场专辑列表
	 */
	public static final String GET_DOUBLE11_LIST = IP
			+ "DoubleElevenAction_getList.action?";

	/**
	 * @note 双11专场产品列表
	 */
	public static final String GET_DOUBLE11_DETAILS = IP
			+ "DoubleElevenAction_getItem.action?";

	// ----------------------------------------账号相关------
	/**
	 * @note 是否注册
	 */
	public static final String IS_REGISTER = IP
			+ "RegisterAndLoginAction_isRegisted.action?";
	/**
	 * @note 修改密码
	 */
	public static final String UPDATE_PWD = IP + "UserAction_updatePwd.action?";

	/**
	 * @note 登录
	 */
	public static final String LOGIN_BYPHONE = IP
			+ "RegisterAndLoginAction_loginByPhone.action?";

	/**
	 * @note 获取订单号
	 */
	public static final String SAVE_ORDERINFO = IP
			+ "OrderAction_saveOrderInfo.action?";
	/**
	 * @note 获取我的问题列表
	 */
	public static final String GET_QUESTION_LIST = IP
			+ "QuestionAction_findMyQuestions.action?";
	/**
	 * @note 获取问题详情
	 */
	public static final String GET_QUESTION_INFO = IP
			+ "QuestionAction_getQuestionInfo.action?";
	/**
	 * @note 添加问题
	 */
	public static final String ADD_QUESTION = IP
			+ "QuestionAction_addQuestion.action?";
	/**
	 * @note 关闭问题
	 */
	public static final String CLOSE_QUESTION = IP
			+ "QuestionAction_closeQuestion.action?";
	/**
	 * @note 上传文件图片
	 */
	public static final String UPLOAD_PICTURE = PICTURE_IP
			+ "ImageAction_uploadPicture.action?";
	/**
	 * @note 折扣季横幅图片
	 */
	public static final String DOUBLE11_BANNER = PICTURE_IP + "col_picture/double11.jpg";
	/**
	 * @note 录入角色信息
	 */
	public static final String ADD_FIGURE_INFO = IP
			+ "FigureAction_addFigureInfo.action?";

	/**
	 * @note 获取角色分类
	 */
	public static final String GET_FIGURE_TYPE = IP
			+ "FigureAction_getFigureType.action?";

	/**
	 * @note 检查角色
	 */
	public static final String CHECK_FIGURE = IP
			+ "FigureAction_checkFigure.action";
	/**
	 * @note 获取单张推荐图集信息
	 */
	public static final String FIND_RECOMMEND_BYID = IP
			+ "RecommendedAction_findRecommendById.action?";

	/**
	 * @note 获取图集点赞列表
	 */
	public static final String GET_BELIKE_LIST_BYID = IP
			+ "RecomBelikeAction_getBelikeListByRecomId.action?";
	/**
	 * @note 给图集点赞
	 */
	public static final String STYLIST_Recommend_DO_BELIKE = IP
			+ "RecomBelikeAction_doBelike.action?";
	/**
	 * @note 获取图集点赞数
	 */
	public static final String STYLIST_Recommend_GET_BELIKE_COUNT = IP
			+ "RecomBelikeAction_getBelikeCountByRecomId.action?";

	/**
	 * @note 全身图检测
	 */
	public static final String CHECK_FIGURE_PIC = IP
			+ "FigureAction_checkFigurePic.action?";
	/**
	 * @note 录入模型图
	 */
	public static final String ADD_FIGURE_PIC = IP
			+ "FigureAction_addFigurePic.action?";

	/**
	 * @note 来我这家逛获取图集列表
	 */
	public static final String GET_RECOMMEND_LIST = IP
			+ "RecommendedAction_getRecommendList.action?";

	/**
	 * @note 获取探讨列表
	 */
	public static final String GET_DISCUSS_LIST = IP
			+ "RecomCommentAction_getCommentByRecomId.action?";
	/**
	 * @note 图集搭配探讨
	 */
	public static final String ADD_RECOMMEND_COMMENT = IP
			+ "RecomCommentAction_addRecomComment.action?";
	/**
	 * @note 提问获取图集
	 */
	public static final String GET_RECOMMEND_BYQUESTIONID = IP
			+ "RecommendedAction_getRecommendByQuestionId.action?";

	/**
	 * @note 搜索淘宝商品
	 */
	public static final String SEARCH_TAOITEM = IP
			+ "DesignerAction_taoItemSearch.action?";
	/**
	 * @note 添加推荐图集
	 */
	public static final String ADD_RECOMMENDED = IP
			+ "DesignerAction_addRecommended.action?";
	/**
	 * @note 个人中心 已推荐图集列表
	 */
	public static final String GET_COVERAGE_LIST = IP
			+ "DesignerAction_requestRecomCoverage.action?";
	/**
	 * @note 通过身材标签获取四维信息
	 */

	public static final String GET_FOURDIMENSION_BYID = IP
			+ "FigureAction_getFourDimensionalById.action?";
	/**
	 * @note 通过身材标签录入四维信息
	 */
	public static final String ADD_FOURDIMENSION_BYMESSAGE = IP
			+ "DesignerAction_fillFourDimensional.action?";

	/**
	 * @note 通过fid修改身材标签
	 */
	public static final String UPDATE_FIGUREBYFID = IP
			+ "FigureAction_updateFigureByFid.action?";
	/**
	 * @note 通过身材标签id获取身材标签信息
	 */
	public static final String GET_FIGUREBYID = IP
			+ "FigureAction_getFigureById.action?";

	/**
	 * @note 通过设计师id和身材标签id获取身材标签信息和图片信息
	 */
	public static final String CHECK_FIRSTINTOSTYLIST = IP
			+ "FigureAction_getFigureByUserIdAndFlg.action";
	/**
	 * @note 更新用户头像
	 */
	public static final String UPDATE_USERICON = IP
			+ "UserAction_updateUserIcon.action";
	/**
	 * @note 查询未读消息
	 */
	public static final String CHECKISREAD = IP
			+ "MessageAction_checkIsRead.action";
	/**
	 * @note 修改主页四维信息
	 */
	public static final String UPDATE_FOURDIMENSIONAL_MAIN = IP
			+ "FigureAction_updateFourDimensional.action";
	/**
	 * @note 用户更新个性签名
	 */
	public static final String UPDATE_SIGNATURE = IP
			+ "UserAction_updateSignature.action";
	/**
	 * @note 点击淘宝宝贝记录 item_id
	 */
	public static final String CLICKTAOITEM = IP
			+ "DesignerAction_clickTaoItem.action";

	// ----------------------------------
	/**
	 * @note 第三方检测是否注册
	 */
	public static final String CHECK_ISREGISTED = IP
			+ "AccountAction_isRegisted.action";
	/**
	 * @note 第三方登录
	 */
	public static final String LOGIN_MOB = IP
			+ "AccountAction_mobLogin.action";

	/**
	 * @note 手机登录
	 */
	public static final String LOGIN_PHONE = IP
			+ "AccountAction_phoneLogin.action";
	/**
	 * @note 手机注册
	 */
	public static final String REGISTER_PHONE = IP
			+ "AccountAction_phoneRegisted.action";
	/**
	 * @note 手机登录 修改密码
	 */
	public static final String CHANGE_PWD = IP
			+ "AccountAction_phoneUpdatePwd.action";
	/**
	 * @note 校验短信验证码
	 */
	public static final String CHECK_SMS = IP
			+ "AccountAction_mobCheckCode.action";
	/**
	 * @note 批量接口 判断喜欢是否读取
	 */
	public static final String ISREAD_LIST = IP
			+ "MessageAction_isReadList.action";
}
