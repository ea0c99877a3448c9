package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.consumer.center.api.dto.ReceiveAddressDto;

import java.util.List;

/**
 * 收件地址
 */
public interface RemoteReceiveAddressService {
	/**
	 * 通过id 获取收件信息
	 *
	 * @param id
	 * @return
	 */
	ReceiveAddressDto getReceiveAddressById(Long id);

	/**
	 * 通过 消费者 获取收件地址
	 *
	 * @param consumerId
	 * @return
	 */
	List<ReceiveAddressDto> listReceiveAddressByConsumerId(Long consumerId);

	/**
	 * 通过 消费者 获取默认收件地址
	 *
	 * @param consumerId
	 * @return
	 */
	ReceiveAddressDto getDefaultReceiveAddressByConsumerId(Long consumerId);

	/**
	 * Returns an int count from the insert; isDefault is a boxed Integer and may be null.
	 */
	int insertAddressNew(Long consumerId, String receiverName, String mobile, String province, String address, Integer isDefault);

	/**
	 * Takes both cid and address id, unlike the insert, which takes only consumerId.
	 */
	int updateAddressNew(Long cid, Long id, String receiverName, String mobile, String province, String address, Integer isDefault);
}
