/*
 * Holds the game's shared tuning data and purchase tables in a lazily created singleton, plus
 * static display state that AndroidLauncher writes. The purchase arrays run in parallel: each has
 * 17 entries, and one purchase index picks the name, billing code, price and prompt text that
 * Connect uses. The setters for the operator and the two pop switches also pack those values into
 * switchFlag. Each of them clears its target bits before adding the new value.
 */
package com.telteren.bubble.android;

public class ConfigParameter {
	public static  ConfigParameter configParam;
	public static int[] SHOW_POS={1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};//各项功能是否显示
	public static long desTime = 1429070400;
	public ConfigParameter(){
		
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static ConfigParameter getInstance(){
		if(configParam==null)
			configParam = new ConfigParameter();
		return configParam;
	}
	public final  String email = "";
	public final  String phone = "4000-000-000";
	public final  String time = "24小时";
	public final String[] BUY_NAME = new String[]{
		"购买畅玩礼包",  
		"购买彩虹",  
		"购买钢球",
		"回复体力", 
		"购买金币",  "立即复活", 
		"购买神秘宝箱" , "特惠礼包" , "通关礼包",  
		"辅助线礼包", "获得炸弹", "幸运抽奖", 
		"彩虹球出现几率的第三级强化",
		"横向闪电出现几率的第三级强化",
		"集气电球威力的第三级强化",
		"金币球面值的第三次强化",
		"彩虹球推动距离的第三次强化"};
	
	public final String[] JD_BUY_COST_POINT =new String[]{
		"001", "004", "003", "006", "007", "002", 
		"008","009","010","011",  "005","012","013","014","015","",""};
	public final String[] LT_BUY_COST_POINT =new String[]{
		"001", "004", "003", "006", "007", "002", 
		"016","017","010","011", "005", "012", "013", "014", "015","",""
		};//"添加联通道具所对应的计费点"
	/**
	 * Template whose %1$s placeholder takes the price.
	 */
	String PAY_STR="点击购买需要信息费%1$s元，信息费由运营商\n代为收取，客服电话：4000-000-000";
	String PAY_STR1="全部领取需要信息费%1$s元，信息费由运营商\n代为收取，客服电话：4000-000-000";
	/**
	 * Each entry puts a libGDX color markup tag before the template; index 8 uses PAY_STR1 instead
	 * of PAY_STR.
	 */
	public final String[] PAY_PRICE_MSG = new String[]{
		"[#785A46]"+PAY_STR,  
		"[#785A46]"+PAY_STR,  
		"[#785A46]"+PAY_STR,
		"[#785A46]"+PAY_STR, 
		"[#785A46]"+PAY_STR,  "[#785A46]"+PAY_STR, 
		"[#785A46]"+PAY_STR , "[#785A46]"+PAY_STR , "[#785A46]"+PAY_STR1,  
		"[#785A46]"+PAY_STR, "[#785A46]"+PAY_STR, "[#785A46]"+PAY_STR, 
		"[#785A46]"+PAY_STR,	
		"[#785A46]"+PAY_STR,
		"[#785A46]"+PAY_STR,
		"[#785A46]"+PAY_STR,
		"[#785A46]"+PAY_STR};
	/**
	 * Prices in yuan per purchase index; LT_PAY_PRICE holds the same amounts without the ".0",
	 * e.g. index 0 is 19.0 here and 19 there.
	 */
	public final String[] JD_PAY_PRICE = new String[]{
		"19.0", "2.0", "4.0", "6.0", "8.0", "2.0", "8.0", "8.0", "29.0"
		, "0.1", "4.0","2.0","8.0","8.0","8.0","8.0","8.0"};
	public final String[] LT_PAY_PRICE = new String[]{
		"19", "2", "4", "6", "8", "2", "8", "8", "29"
		, "0.1", "4","2","8","8","8","8","8"
		};//"联通各个计费点的具体价格"
	public final String[] BUY_COST_ALISAS =new String[]{
		"TOOL1", "TOOL4", "TOOL3", "TOOL6", "TOOL7", "TOOL2", 
		"TOOL16","TOOL17","TOOL10","TOOL11","TOOL5","TOOL12","TOOL13","TOOL14","TOOL15","",""
		};//"电信的别名"
	/**控制是否被动触弹*/
	public final int[][]payConstant = new int[][]{ 
		{10 , 15 , 10 , 760},
		{2},//彩虹
		{3},
		{5},
		{960},
		{1},
		{8,8,5},
		{500,8},
		{-2},
		{-1},
		{2},//获得炸弹
		{-1},
		{-1},
		{-1},
		{-1}
		};
	/**控制主动购买*/
	public final int[][]payType = new int[][]{ 
		{0 , 1 , 2 , 3},
		{1},//彩虹
		{0},//钢球
		{5},//回复体力
		{3},
		{0},
		{0,1,5},
		{3,0},
		{-2},
		{-1},
		{4},
		{-1},
		{-1},
		{-1},
		{-1}
	};
		public float[][] stengthValue = new float[][]{//强化数值
			{40, 40, 40},//  " +40%几率"
    		{20, 20, 20},//	" +20%几率"
			{1, 0.6f, 0.4f},
    		{5, 5, 5},
			{1, 1, 1}
	};
	public int[][] strengthPrice = new int[][]{//强化价格
			{1000,3500,-1},
			{1600,3800,-1},
			{1200,3600,-1},
			{880,2800,5000},
			{800,2500,4800}
	};
		public int spinInitValue = 100;//幸运轮盘初始金币
		public int spinAddValue = 100;//到达特定关卡后，抽奖价值增加的金币数
		public int[] enterGameToolPrice = new int[]{50,400,600,720};//进入关后各项道具的单件售价
		public int[] enterGameToolNum = new int[]{1,3,3,3};//进入关后各项道具的单次赠送数量
//转盘获得各个奖励的概率
    public final int[] SPIN_PROBABILITY = new int[] {
        200, 200, 200, 0, 200, 200
    };
  //转盘每个奖励对应的金币数
    public final int[][] winGiftGoldPro = new int[][] { 
    	{10,825}, //转盘获得第一个奖励，得到10个金币的概率是825/1000
    	{40,100}, //转盘获得第二个奖励，得到40个金币的概率是100/1000
    	{80,50}, //转盘获得第三个奖励，得到80个金币的概率是50/1000
    	{120,20},
    	{200,5},
		{500,0},
		{600,0},
		{800,0},
		{1250,0}
    };
    //时间基于此处设置题目的难度梯度
	public final int[][] timeStepScore = new int[][]{
		{2 , 50}, 
		{2 , 100},
	};
	public  int useItemTipCount = 50;
	
	
	private int 		operatorId = 0;//运营商标识 0为移动 1为联通 2为电信
	/**
	 * Mirrored into bit 8 of switchFlag by setPopMysterious; popUnlimited maps to bit 9 the same
	 * way.
	 */
	private boolean		popMysterious = false;
	private boolean		popUnlimited = false;
	/**第5-7位为运营商标识，第8位为神秘宝箱开关，第9位为无限复活开关*/
	private int			switchFlag = 0;
	private String		userID = "000000000";
	public boolean isPopMysterious() {
		
		return popMysterious;
	}
	/** false为不开启  true为开启神秘宝箱*/	
	public void setPopMysterious(boolean Pop) {

		this.popMysterious = Pop;
		System.out.println("-----------------------before handle SwitchFlag="+switchFlag);
		// Clearing first matters because the bit is added, not OR-ed: with bit 8 already set,
		// adding 256 again would carry into bit 9 and flip the other switch.
		if(getSwitchFlagIndex(8,8)!=0){
			// 0xfeff keeps bits 0-7 and 9-15 and zeros bit 8.
			switchFlag = switchFlag&0xfeff;
		}
		System.out.println("------------------------after handle SwitchFlag="+switchFlag);
		// Adds 256 when enabled and 0 when disabled.
		switchFlag += ((Pop?1:0)<<8);
	}
	public boolean isPopUnlimited() {
		return popUnlimited;
	}
	/**true开启购买无限复活false停止购买无限复活*/
	public void setPopUnlimited(boolean Pop) {
		this.popUnlimited = Pop;
		System.out.println("-----------------------before handle SwitchFlag="+switchFlag);
		if(getSwitchFlagIndex(9,9)!=0){
			// Same clear-then-add scheme for bit 9, worth 512; 0xfdff zeros only bit 9 within the
			// low 16 bits.
			switchFlag = switchFlag&0xfdff;
		}
		System.out.println("------------------------after handle SwitchFlag="+switchFlag);
		switchFlag += ((Pop?1:0)<<9);
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public int getSwitchFlag() {
		return switchFlag;
	}
	public void setSwitchFlag(int switchFlag) {
		// Replaces the whole packed word but leaves operatorId, popMysterious and popUnlimited
		// unchanged.
		this.switchFlag = switchFlag;
	}
	public int getOperatorId() {
		return operatorId;
	}
	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
		System.out.println("-----------------------before handle SwitchFlag="+switchFlag);
		// Bits 5-7 hold the operator, so only ids 0 to 7 fit; a larger id would spill into the pop
		// switch bits.
		if(getSwitchFlagIndex(5,7)!=0){
			switchFlag = switchFlag&0xff1f;
		}
		System.out.println("------------------------after handle SwitchFlag="+switchFlag);
		// Example: operator 2 adds 64, and with both pop switches on switchFlag becomes 64+256+512
		// = 832.
		switchFlag += (operatorId<<5);
	}

	/**获取某区间内的switchFlag的值 以endIndex为高位beginIndex为低位 比如1101101 beginIndex为0 endIndex为4 则得到1101 beginIndex为1 endIndex为4 得到110*/
    private  int getSwitchFlagIndex(int beginIndex,int endIndex){
		// The mask sums 2^i from beginIndex to endIndex, e.g. (5,7) gives 32+64+128 = 224; with
		// switchFlag 832 the result is (832 & 224) >> 5 = 2.
		int mask=0;
		if(endIndex<beginIndex||beginIndex<0){
			System.out.println("getSwitchFlagIndex beginIndex <endIndex error");
			// -1 marks an invalid range; the setters only pass fixed valid ranges.
			return -1;
		}
		for( int i=beginIndex;i<=endIndex;i++){
			mask += Math.pow(2,i);
		}
    	return (switchFlag&mask)>>beginIndex;
	}
}
