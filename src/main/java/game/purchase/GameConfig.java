/*
 * Holds static purchase settings as per-product arrays that share one index per product, plus
 * service and channel identifiers and a global billing switch. After each payment attempt the
 * purchase thread reads enabled and productEnabled. Every field is public and mutable, so a change
 * made anywhere is seen process-wide.
 */
package game.purchase;

public class GameConfig
{
  public static String[] productCodes =
  {
    "01", "02", "03", "04", "05", "06", "07"
  };

  public static String[] productVersions =
  {
    "01", "01", "01", "01", "01", "01", "01"
  };

  public static String[] productDescriptions =
  {
    "3大闯关游戏、7个凶猛BOSS、21个剧情关卡，随关附带[神行千里]的坐骑体验，[冰火相溶]的攻击形态，绝对无敌的[霸气护盾]带你领略精彩的冒险类游戏大作。只需信息费4元",
    "马上使用[原地复活],只须一次激活限即可重复使用，助你闯关之路将畅通无阻！只需信息费2元", 
    "驾驭恶魔岛上稀有精英怪，实现高速行走、自动攻击、无视机关！立刻购买，赠送生命数5条，收复的关卡BOSS即可作为坐骑使用！只需信息费2元", 
    "还在为寻找冰火箱子而烦恼?开启[冰火相溶]功能助你闯关旅程中随意切怪，火烧蔓藤、冰震山河、神马都是浮云。只需信息费2元", 
    "霸气护体无视攻击，自动杀怪一路畅通，领略舍我其谁的王者风范。一次性购买[霸气护盾]后可重复使用。只需信息费2元", 
    "轻松通关无压力,关卡时间为你停，一次性购买[时间静止]可重复使用。只需信息费2元", 
    "强烈推荐使用[超值礼包]！礼包包含[神行千里]、[原地复活]、[冰火相溶]、[霸气护盾]技能，助你轻松通关拯救妹子！只需信息费4元" };

  public static int[] productLimits =
  {
    40, 20, 20, 20, 20, 20, 40
  };
  public static boolean[] productEnabled =
  {
    true, true, true, true, true, true, true
  };
  /**
   * Derived from productLimits, so it is 7 here. The other per-product arrays must keep this same
   * length for index lookups to stay in range.
   */
  public static int productCount =productLimits.length;
  public static String serviceId = "55";
  public static String channelId = "118";
  public static String defaultChannel = "0";
  public static boolean enabled = true;
  /**
   * Has three rows of three strings each, and titleTable below has three matching rows of two
   * strings each.
   */
  public static String[][] noticeTable =
  {
    { "古龙官方授权，", "经典武侠大作", "震撼上线！" }, 
    { "经典flash游戏", "超强移植，震撼", "登陆手机平台." }, 
    { "火爆“水果忍", "者”超强移植", "，正式登陆" } };
  public static String[][] titleTable =
  {
    { "绝代双骄", "绝代双骄" }, 
    { "魔塔-英雄联盟", 
    "魔塔-英雄联盟" }, 
    { "水果忍者-高清版", 
    "水果忍者-高清版" } };
}
