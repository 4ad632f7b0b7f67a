package ai.fw.libcoremodel.response;

import ai.fw.libcoremodel.entity.Good;

import java.util.List;

/**
 * The VIP plans on sale.
 */
public class VipResponse extends BaseResponse<List<Good>> {
}
