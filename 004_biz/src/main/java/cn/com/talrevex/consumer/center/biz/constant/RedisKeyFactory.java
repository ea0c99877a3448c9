/*
 * Enumerates Redis key prefixes: toString joins the CC namespace, the constant's name and an
 * underscore, so K002 gives "CC_K002_".
 */
package cn.com.talrevex.consumer.center.biz.constant;

public enum RedisKeyFactory {
	/**用户ConsumerDto*/
	K001("用户ConsumerDto"),
	/**用户签到*/
	K002("用户签到"),
	/**用户足迹*/
	K003("用户足迹"),
	/**推啊ConsumerDto*/
	K004("推啊ConsumerDto");

	RedisKeyFactory(String description) {
	}
	private static final String SPACE = "CC";

	@Override
	public String toString() {
		return SPACE + "_" + super.toString() + "_";
	}
}
