package com.ai.bmg.scenario.repository;

import com.ai.abc.jpa.repository.CustomRepository;
import com.ai.bmg.scenario.model.ScenarioAbility;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Repository;

/**
 * 场景与能力服务Repo
 */
@Repository
public interface ScenarioAbilityRepository extends CustomRepository<ScenarioAbility, Serializable> {
	/**
	 * 获取场景所使用的能力。
	 * 
	 * @param scenarioId
	 *            场景ID
	 * @return 能力列表。
	 * @throws Exception
	 */
	Optional<List<ScenarioAbility>> findByScenarioId(Long scenarioId) throws Exception;

	/**
	 * 获取能力所使用的场景
	 * @param abilityId
	 * @return
	 * @throws Exception
	 */
	Optional<List<ScenarioAbility>> findByAbilityId(Long abilityId) throws Exception;
}
